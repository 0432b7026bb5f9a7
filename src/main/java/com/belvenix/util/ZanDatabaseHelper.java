/*
 * Keeps rows in one SQLite table, zan_info, with an integer primary key uid and two required text
 * columns, aid and id. The writable database is opened once per helper, and both insertZanInfo and
 * queryZanInfo go through that one handle. Each statement goes through the instrumentation wrapper
 * when the handle is an SQLiteDatabase.
 */
package com.belvenix.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belvenix.response.Zaninfo;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ZanDatabaseHelper extends SQLiteOpenHelper {
	private final static String DATABASE_NAME = "user_manager7.db";
	private final static int DATABASE_VERSION = 1;
	/**
	 * Field initializers run after the super constructor, so the name and version are set before
	 * getWritableDatabase opens the file, which runs onCreate the first time.
	 */
	private SQLiteDatabase database = this.getWritableDatabase();

	public ZanDatabaseHelper(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 在这里我们创建好数据表
		String sql = "create table zan_info(uid integer primary key,aid text not null,id text not null)";
		// A non-null db is always an SQLiteDatabase, so the instrumented call is the branch taken.
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(sql);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
		}
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 操作数据库的表，数据表的升级

		onCreate(db);
	}

	/**
	 * 存储点赞信息到表zan_info中的方法
	 * 
	 * @param values
	 *            ContentValues实例，表实体类
	 * @return boolean (true if successful)
	 */
	public boolean insertZanInfo(ContentValues values) {
		long result = -1;

		result = !(database instanceof SQLiteDatabase) ? database.insert(
				"zan_info", null, values) : NBSSQLiteInstrumentation.insert(
				(SQLiteDatabase) database, "zan_info", null, values);
		// insert returns the new row id or -1 on failure, and only a positive id counts as
		// success.
		if (result > 0) {
			return true;
		}

		return false;
	}

	/**
	 * 查询zan_info表，并将数据保存到List中
	 * 
	 * @return zan_info表记录数据的list
	 */
	public List<Zaninfo> queryZanInfo() {
		// 定义一个游标对象
		Cursor cursor = !(database instanceof SQLiteDatabase) ? database.query(
				"zan_info", null, null, null, null, null, null)
				: NBSSQLiteInstrumentation.query((SQLiteDatabase) database,
						"zan_info", null, null, null, null, null, null);

		List<Zaninfo> cardlist = new ArrayList<Zaninfo>();

		if (cursor != null) {
			while (cursor.moveToNext()) {
				Zaninfo entity = new Zaninfo();
				// Columns are read by position in table order, 0 uid, 1 aid and 2 id, because the
				// query asks for all columns; the integer uid is read as a string.
				entity.setUid(cursor.getString(0));
				entity.setAid(cursor.getString(1));
				entity.setId(cursor.getString(2));
				cardlist.add(entity);
			}
			cursor.close();
		}

		return cardlist;
	}
}
