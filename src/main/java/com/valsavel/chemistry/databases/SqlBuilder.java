package com.valsavel.chemistry.databases;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the table SQL of the model store. Every non-static, non-transient field of the model class
 * and its superclasses is one column, named like the field; BaseModel's _id is the row key.
 */
public class SqlBuilder {

	/**
	 * The default key column is _id, which gets no UNIQUE of its own.
	 */
	public static String buildCreateTableSql(Class<?> model, String tableName) {
		return buildCreateTableSql(model, tableName, ModelDao.ID);
	}

	/**
	 * _id stays the integer row key; another key column named by pkName is made UNIQUE.
	 */
	static String buildCreateTableSql(Class<?> model, String tableName, String pkName) {
		// IF NOT EXISTS keeps an existing table as it is, even after the class gains or loses
		// fields.
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
				.append(" (").append(ModelDao.ID).append(" INTEGER PRIMARY KEY");
		for (Field field : columns(model)) {
			// _id is already declared as the primary key. Listing it again would be a duplicate
			// column name.
			if (ModelDao.ID.equals(field.getName())) {
				continue;
			}
			sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
			// A pkName of _id or of no field adds no UNIQUE.
			if (field.getName().equals(pkName)) {
				sql.append(" UNIQUE");
			}
		}
		return sql.append(')').toString();
	}

	public static String buildDropTableSql(String tableName) {
		return "DROP TABLE IF EXISTS " + tableName;
	}

	/**
	 * The stored fields, subclass fields first, each made accessible.
	 */
	static List<Field> columns(Class<?> model) {
		List<Field> fields = new ArrayList<Field>();
		// Walks up the hierarchy to Object, subclass fields first, so BaseModel's fields are
		// included.
		for (Class<?> c = model; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int mod = field.getModifiers();
				// Synthetic fields such as an inner class's this$0 are not columns.
				if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
					continue;
				}
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	/**
	 * Numbers and booleans map to INTEGER or REAL, byte[] to BLOB; strings and every other type
	 * (stored as JSON) to TEXT.
	 */
	static String columnType(Class<?> type) {
		// Booleans are INTEGER columns holding 1 or 0. char and Character fall through to TEXT.
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == short.class || type == Short.class || type == byte.class
				|| type == Byte.class || type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		if (type == double.class || type == Double.class || type == float.class
				|| type == Float.class) {
			return "REAL";
		}
		if (type == byte[].class) {
			return "BLOB";
		}
		return "TEXT";
	}
}
