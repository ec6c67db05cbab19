package com.valsavel.chemistry.databases;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.valsavel.chemistry.application.BaseApplication;
import com.valsavel.chemistry.entry.AutoType;
import com.valsavel.chemistry.entry.Group;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stores BaseModel subclasses in box.db and reads them back, one column per field (see
 * SqlBuilder). A null table name means the model's default table: its @Describe name, else the
 * simple class name. Not synchronized itself; DatabaseFacade serializes the calls.
 */
public class ModelDao {
	/**
	 * Column name of the row key. toValues never writes it, so SQLite always assigns it;
	 * SqlBuilder declares it as INTEGER PRIMARY KEY.
	 */
	static final String ID = "_id";

	/**
	 * toValues and readColumn share this one Gson, so a field written as JSON text reads back into
	 * the same type.
	 */
	private static final Gson GSON = new Gson();

	/** A column compared with a "?" placeholder, e.g. "name=?" or "name like '%'||?||'%'". */
	private static final Pattern PLACEHOLDER = Pattern
			.compile("(\\w+)\\s*(?:[=<>!]+|(?i:like))[^?\\w]*\\?");

	/**
	 * The database is taken from the application's helper on every call; nothing is cached here.
	 */
	private static SQLiteDatabase db() {
		return BaseApplication.getDataHelper().getWritableDatabase();
	}

	private static String tableOf(Class<?> model, String tableName) {
		if (tableName != null) {
			return tableName;
		}
		Describe describe = model.getAnnotation(Describe.class);
		return describe != null && describe.name().length() > 0 ? describe.name() : model
				.getSimpleName();
	}

	public static long insert(BaseModel model) {
		return insertInto(model, null);
	}

	/**
	 * Always adds a new row: the model's _id is not written, SQLite assigns it.
	 */
	public static long insertInto(BaseModel model, String tableName) {
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
		return db().insert(tableOf(model.getClass(), tableName), null, toValues(model));
	}

	public static void delete(BaseModel model) {
		deleteFrom(model, null);
	}

	public static boolean exists(String tableName, String restriction) {
		// The table name and restriction go into the SQL as given, with no bound arguments. LIMIT
		// 1 stops at the first match.
		Cursor c = db().rawQuery("SELECT 1 FROM " + tableName
				+ (restriction == null ? "" : " WHERE " + restriction) + " LIMIT 1", null);
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	/**
	 * Deletes the model's row (by _id); a model never read from the store has no _id and deletes
	 * nothing.
	 */
	public static void deleteFrom(BaseModel model, String tableName) {
		if (model.get_id() == null) {
			return;
		}
		db().delete(tableOf(model.getClass(), tableName), ID + "=?",
				new String[] { model.get_id() });
	}

	public static void execSql(String sql) {
		db().execSQL(sql);
	}

	public static void clearTable(Class<?> model, String tableName) {
		// A null where clause deletes every row; the table itself stays.
		db().delete(tableOf(model, tableName), null, null);
	}

	public static void executeUpdate(String sql, String firstArg, String secondArg) {
		// sql must hold exactly two "?" placeholders, bound in this order.
		db().execSQL(sql, new Object[] { firstArg, secondArg });
	}

	/**
	 * Writes every field of the model except _id to the rows matching whereClause.
	 */
	public static int update(BaseModel model, String tableName, String whereClause,
			String whereArg) {
		// Null fields are written as NULL, overwriting stored values. With whereArg null no
		// arguments are bound, so whereClause then must have no "?". A null whereClause updates
		// every row.
		return db().update(tableOf(model.getClass(), tableName), toValues(model), whereClause,
				whereArg == null ? null : new String[] { whereArg });
	}

	public static int count(BaseModel model) {
		return countRows(model.getClass(), null);
	}

	/**
	 * Each "?" takes the model's value of the column compared with it.
	 */
	public static int countWhere(BaseModel model, String whereSql) {
		// _id is not in these values, so "_id=?" binds null. A column that is not a field also
		// binds null.
		ContentValues values = toValues(model);
		List<String> args = new ArrayList<String>();
		// The arguments follow the placeholders in text order, which is how SQLite binds them. For
		// example, "name=? and level>?" gives [name value, level value]. Booleans bind as "1" or
		// "0".
		Matcher m = PLACEHOLDER.matcher(whereSql);
		while (m.find()) {
			args.add(values.getAsString(m.group(1)));
		}
		return (int) DatabaseUtils.longForQuery(db(), "SELECT COUNT(*) FROM "
				+ tableOf(model.getClass(), null) + " WHERE " + whereSql,
				args.toArray(new String[args.size()]));
	}

	public static void dropTable(String tableName) {
		// Dropping is how a table picks up changed fields, since createTable leaves an existing
		// table unchanged.
		db().execSQL(SqlBuilder.buildDropTableSql(tableName));
	}

	public static void createTable(Class<?> model, String tableName, String pkName) {
		db().execSQL(SqlBuilder.buildCreateTableSql(model, tableOf(model, tableName), pkName));
	}

	/**
	 * Sets values on the model's row (by _id), leaving the preserveFields columns unchanged.
	 */
	public static int updateValues(BaseModel model, ContentValues values, String tableName,
			String[] preserveFields) {
		// A copy, so the removals do not change the caller's values.
		ContentValues update = new ContentValues(values);
		if (preserveFields != null) {
			for (String field : preserveFields) {
				update.remove(field);
			}
		}
		return db().update(tableOf(model.getClass(), tableName), update, ID + "=?",
				new String[] { model.get_id() });
	}

	/**
	 * restriction is the where clause without "where"; null reads the whole table.
	 */
	public static <T extends AutoType> Group<T> queryList(Class<?> model, String tableName,
			String restriction) {
		// The restriction is pasted into the SQL with no bound arguments.
		return query(model, "SELECT * FROM " + tableOf(model, tableName)
				+ (restriction == null ? "" : " WHERE " + restriction), null);
	}

	/**
	 * whereClause[0] is the clause, e.g. "id=? or id=?"; the rest are its arguments.
	 */
	public static <T extends AutoType> Group<T> queryWithArgs(Class<?> model, String tableName,
			String[] whereClause) {
		// whereClause needs at least the clause itself. With only the clause, copyOfRange gives an
		// empty argument array.
		return query(model, "SELECT * FROM " + tableOf(model, tableName) + " WHERE "
				+ whereClause[0], Arrays.copyOfRange(whereClause, 1, whereClause.length));
	}

	/**
	 * where is the whole clause including "where", from the model's default table.
	 */
	public static <T extends AutoType> Group<T> queryAll(Class<?> model, String where) {
		// where follows a space, so it must begin with its own keyword, e.g. "where ..." or "order
		// by ...".
		return query(model, "SELECT * FROM " + tableOf(model, null)
				+ (where == null ? "" : " " + where), null);
	}

	/**
	 * A new model from the cursor's current row; columns the class lacks are ignored.
	 */
	public static Object cursorToModel(Cursor c, Class<?> model) {
		try {
			// The model needs a no-argument constructor; setAccessible lets it be private.
			// Reflection failures are rethrown as IllegalArgumentException.
			Constructor<?> constructor = model.getDeclaredConstructor();
			constructor.setAccessible(true);
			Object object = constructor.newInstance();
			for (Field field : SqlBuilder.columns(model)) {
				// getColumnIndex gives -1 for a column the cursor lacks. Missing and NULL columns
				// leave the field at its default: 0 for an int, null for an Integer or Long.
				int index = c.getColumnIndex(field.getName());
				if (index >= 0 && !c.isNull(index)) {
					field.set(object, readColumn(c, index, field));
				}
			}
			return object;
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot build " + model.getName(), e);
		}
	}

	public static int countRows(Class<?> model, String tableName) {
		return (int) DatabaseUtils.longForQuery(db(), "SELECT COUNT(*) FROM "
				+ tableOf(model, tableName), null);
	}

	public static long maxId(Class<?> model, String tableName) {
		// IFNULL turns the NULL of an empty table into 0.
		return DatabaseUtils.longForQuery(db(), "SELECT IFNULL(MAX(" + ID + "),0) FROM "
				+ tableOf(model, tableName), null);
	}

	@SuppressWarnings("unchecked")
	private static <T extends AutoType> Group<T> query(Class<?> model, String sql, String[] args) {
		// The result is always a group, empty when nothing matches. The cursor is closed even if
		// building a model throws.
		Group<T> group = new Group<T>();
		Cursor c = db().rawQuery(sql, args);
		try {
			while (c.moveToNext()) {
				// The cast is not checked, so the caller's T must match model.
				group.add((T) cursorToModel(c, model));
			}
		} finally {
			c.close();
		}
		return group;
	}

	private static ContentValues toValues(Object model) {
		ContentValues values = new ContentValues();
		try {
			// Order matters: _id first, so a set _id is still never written. Null comes next.
			// Boolean must come before INTEGER, because columnType calls it INTEGER but a Boolean
			// is not a Number.
			for (Field field : SqlBuilder.columns(model.getClass())) {
				String name = field.getName();
				Object value = field.get(model);
				String type = SqlBuilder.columnType(field.getType());
				if (ID.equals(name)) {
					continue;
				} else if (value == null) {
					values.putNull(name);
				} else if (value instanceof Boolean) {
					values.put(name, (Boolean) value ? 1L : 0L);
				} else if ("INTEGER".equals(type)) {
					values.put(name, ((Number) value).longValue());
				} else if ("REAL".equals(type)) {
					values.put(name, ((Number) value).doubleValue());
				} else if ("BLOB".equals(type)) {
					values.put(name, (byte[]) value);
				} else if (value instanceof String) {
					values.put(name, (String) value);
				} else {
					// Other objects are stored as JSON text. For example, a List<String> of "a"
					// and "b" becomes ["a","b"].
					values.put(name, GSON.toJson(value));
				}
			}
		} catch (IllegalAccessException e) {
			// SqlBuilder.columns has made every field accessible, so this is not expected.
			throw new IllegalStateException(e);
		}
		return values;
	}

	/**
	 * This must mirror columnType and toValues. A stored 1 reads back as true, and a byte comes
	 * from getInt narrowed by a cast.
	 */
	private static Object readColumn(Cursor c, int index, Field field) {
		Class<?> type = field.getType();
		if (type == String.class) {
			return c.getString(index);
		} else if (type == int.class || type == Integer.class) {
			return c.getInt(index);
		} else if (type == long.class || type == Long.class) {
			return c.getLong(index);
		} else if (type == double.class || type == Double.class) {
			return c.getDouble(index);
		} else if (type == float.class || type == Float.class) {
			return c.getFloat(index);
		} else if (type == short.class || type == Short.class) {
			return c.getShort(index);
		} else if (type == byte.class || type == Byte.class) {
			return (byte) c.getInt(index);
		} else if (type == boolean.class || type == Boolean.class) {
			return c.getInt(index) != 0;
		} else if (type == byte[].class) {
			return c.getBlob(index);
		}
		// The generic type lets JSON such as a List<FileVo> keep its element type.
		return GSON.fromJson(c.getString(index), field.getGenericType());
	}
}
