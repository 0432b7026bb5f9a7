package com.belvenix.util;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * 接口缓存数据库
 */
public class DbHelper {
	private static DbUtils dbUtils;

	public static synchronized DbUtils getDbUtils(Context context) {
		if (dbUtils == null) {
			dbUtils = DbUtils.create(context.getApplicationContext());
		}
		return dbUtils;
	}
}
