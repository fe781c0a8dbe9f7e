/*
 * Opens the app's SQLite database through one cached helper and exposes raw query and exec calls
 * on it. The schema holds a single image cache table keyed by url. Callers may pass any Context,
 * but the helper is always bound to the application context.
 */
package com.lanvebex.weiduomei.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助类，保存图片缓存记录（表imageCache）。
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "weiduomei.db";
	private static final int DB_VERSION = 1;

	private static DBHelper instance;

	private final Context appContext;

	private DBHelper(Context appContext) {
		super(appContext, DB_NAME, null, DB_VERSION);
		this.appContext = appContext;
	}

	/**
	 * 取得应用的唯一实例。
	 */
	public static synchronized DBHelper getInstance(Context context) {
		Context app = context.getApplicationContext();
		// A helper made for a different application context is replaced rather than reused.
		if (instance == null || instance.appContext != app) {
			instance = new DBHelper(app);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table imageCache(url text primary key, timestamp integer, past_time integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the cache table with all its rows and recreates it empty.
		db.execSQL("drop table if exists imageCache");
		onCreate(db);
	}

	/**
	 * 查询。
	 */
	public Cursor rawQuery(String sql, String[] args) {
		return getReadableDatabase().rawQuery(sql, args);
	}

	/**
	 * 执行SQL语句。
	 */
	public void ExecSQL(String sql) {
		getWritableDatabase().execSQL(sql);
	}
}
