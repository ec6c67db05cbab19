/*
 * SQLite helper for box.db at version 1, shared across the process through getInstance. On first
 * open it creates four tables from model classes via SqlBuilder; on an upgrade it drops all four
 * and rebuilds them, so stored rows are discarded.
 */
package com.valsavel.chemistry.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valsavel.chemistry.entry.AdvertVo;
import com.valsavel.chemistry.entry.FocusVo;
import com.valsavel.chemistry.entry.OrdersVo;
import com.valsavel.chemistry.entry.ProductCategoryVo;

public class BoxDatabaseHelper extends SQLiteOpenHelper {

	private static BoxDatabaseHelper instance;

	/**
	 * One helper for the process, bound to the application context.
	 */
	public static synchronized BoxDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			// The application context keeps the single helper from holding on to the caller's
			// activity.
			instance = new BoxDatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	public BoxDatabaseHelper(Context context) {
		// Raising this version number triggers onUpgrade, which wipes the tables.
		super(context, "box.db", null, 1);
	}

	public BoxDatabaseHelper(Context ctx, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(ctx, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Table names differ from the model class names, e.g. OrdersVo rows go in recommend.
		db.execSQL(SqlBuilder.buildCreateTableSql(AdvertVo.class,
				"infomation"));
		db.execSQL(SqlBuilder.buildCreateTableSql(FocusVo.class, "focus"));
		db.execSQL(SqlBuilder.buildCreateTableSql(OrdersVo.class,
				"recommend"));
		db.execSQL(SqlBuilder.buildCreateTableSql(
				ProductCategoryVo.class, "products"));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(SqlBuilder.buildDropTableSql("infomation"));
		db.execSQL(SqlBuilder.buildDropTableSql("focus"));
		db.execSQL(SqlBuilder.buildDropTableSql("recommend"));
		db.execSQL(SqlBuilder.buildDropTableSql("products"));
		onCreate(db);
	}
}
