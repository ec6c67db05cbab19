package com.valsavel.chemistry.databases;

import android.content.ContentValues;
import android.database.Cursor;

import com.valsavel.chemistry.entry.AutoType;
import com.valsavel.chemistry.entry.Group;

/**
 * Helper for dealing with models and associated database table.
 * 
 */
public class DatabaseFacade {
	/**
	 * One lock serializes every call in this facade, so database access from here is one call at a
	 * time across threads.
	 */
	private static final Object LOCK = new Object();


	public static long insert(BaseModel model) {
		synchronized (LOCK) {

			return ModelDao.insert(model);
		}
	}

	public static long insertInto(BaseModel model, String tableName) {
		synchronized (LOCK) {

			return ModelDao.insertInto(model, tableName);
		}
	}

	public static void delete(BaseModel model) {
		synchronized (LOCK) {
			ModelDao.delete(model);
		}
	}

	public static boolean exists(String tableName, String restriction) {
		synchronized (LOCK) {

			return ModelDao.exists(tableName, restriction);
		}
	}

	/**
	 * 从自定义表中删除指定bean
	 * 
	 * @param model
	 * @param tableName
	 *            若使用默认表名，则设置为null
	 */
	public static void deleteFrom(BaseModel model, String tableName) {
		synchronized (LOCK) {

			ModelDao.deleteFrom(model, tableName);
		}
	}

	/**
	 * 执行sql语句
	 * 
	 * @param sql
	 */
	public static void execSql(String sql) {
		synchronized (LOCK) {

			ModelDao.execSql(sql);
		}
	}

	/**
	 * 清除指定表的所有数据
	 * 
	 * @param tableName
	 *            表名
	 */
	public static void clear(String tableName) {
		synchronized (LOCK) {

			ModelDao.execSql("DELETE FROM " + tableName);
		}
	}

	/**
	 * 清除表的所有数据
	 * 
	 * @param model
	 * @param tableName
	 *            表名
	 */
	public static void clearTable(Class model, String tableName) {
		synchronized (LOCK) {

			ModelDao.clearTable(model, tableName);
		}
	}

	/**
	 * 执行sql语句
	 * 
	 * @param sql
	 * @param firstArg
	 * @param secondArg
	 */
	public static void executeUpdate(String sql, String firstArg, String secondArg) {
		synchronized (LOCK) {

			ModelDao.executeUpdate(sql, firstArg, secondArg);
		}
	}

	/**
	 * 自定义表中更新数据
	 * 
	 * @param model
	 * @param tableName
	 *            表名称
	 * @param whereClause
	 *            where语句除去where
	 * @param whereArg
	 *            值.切记LIKE操作符的值请使用:like '%'||?||'%'
	 * @return
	 */
	public static int update(BaseModel model, String tableName,
			String whereClause, String whereArg) {
		synchronized (LOCK) {

			return ModelDao.update(model, tableName, whereClause, whereArg);
		}
	}

	/**
	 * 返回表的行数
	 * 
	 * @param model
	 * @return 行数
	 */
	public static int count(BaseModel model) {
		synchronized (LOCK) {

			return ModelDao.count(model);
		}
	}

	/**
	 * 根据条件返回表的行数
	 * 
	 * @param model
	 * @param whereSql
	 *            形如 "xx=? and xx like ?% or xx=?"
	 * @return 行数
	 */
	public static int countWhere(BaseModel model, String whereSql) {
		synchronized (LOCK) {

			return ModelDao.countWhere(model, whereSql);
		}
	}

	/**
	 * 删除数据库的表
	 * 
	 * @param tableName
	 */
	public static void dropTable(String tableName) {
		synchronized (LOCK) {

			ModelDao.dropTable(tableName);
		}
	}

	/**
	 * 创建表
	 */
	public static void createTable(Class model, String tableName, String pkName) {
		synchronized (LOCK) {

			ModelDao.createTable(model, tableName, pkName);
		}
	}

	/**
	 * 更新values，参数顺序不能变
	 * 
	 * @param model
	 * @param values
	 *            sql中的values
	 * @param tableName
	 *            需要更新的表名 更新sql格式可以参考 <code> update tablename set xx=?,cc=?
	 *            where id=x";</code>
	 * @param preserveFields
	 *            保存指定字段的值，不进行更新 若要更新该字段则设置preserveFields为null
	 * @return
	 */
	public static int updateValues(BaseModel model, ContentValues values,
			String tableName, String[] preserveFields) {
		synchronized (LOCK) {

			return ModelDao.updateValues(model, values, tableName,
					preserveFields);
		}
	}

	public static <T extends AutoType> Group<T> queryList(Class<?> model,
			String tableName, String restriction) {
		synchronized (LOCK) {

			return ModelDao.queryList(model, tableName, restriction);
		}
	}

	public static <T extends AutoType> Group<T> queryAll(Class<?> model,
			String tableName) {
		synchronized (LOCK) {

			// Matches every row whose _id is zero or positive. Rows with a negative or null _id
			// are left out.
			return ModelDao
					.queryList(model, tableName, " _id=0 or _id>0 ");
		}
	}

	/**
	 * 根据指定限制条件获取全部
	 * 
	 * @param model
	 * @param tablename
	 *            表名
	 * @param whereClause
	 *            eg:new String[id=? or id=? or id=?] 一般用于in查询
	 * @return
	 */
	public static <T extends AutoType> Group<T> queryWithArgs(Class<?> model,
			String tablename, String[] whereClause) {
		synchronized (LOCK) {

			return ModelDao.queryWithArgs(model, tablename, whereClause);
		}
	}

	/**
	 * 根据过滤条件查询所有,需要自己写全where语句
	 * 
	 * @param model
	 * @param where
	 * @return
	 */
	public static <T extends AutoType> Group<T> queryWhere(Class<?> model,
			String where) {
		synchronized (LOCK) {

			// The caller supplies the complete where clause.
			return ModelDao.queryAll(model, where);
		}
	}

	/**
	 * Only model creation is locked; reading the cursor elsewhere is outside this lock.
	 */
	public static Object cursorToModel(Cursor c,
			Class<?> model) {
		synchronized (LOCK) {

			return ModelDao.cursorToModel(c, model);
		}
	}

	/**
	 * 返回数据库中全部数据的行数
	 * 
	 * @param model
	 * @param tableName
	 * @return
	 */
	public static <T extends AutoType> int countRows(Class<?> model,
			String tableName) {
		synchronized (LOCK) {

			return ModelDao.countRows(model, tableName);
		}
	}

	/**
	 * 查询表中的最大id。
	 * 
	 * @param model
	 * @param tableName
	 * @return
	 */
	public static long maxId(Class<?> model,
			String tableName) {
		synchronized (LOCK) {

			return ModelDao.maxId(model, tableName);
		}
	}

}
