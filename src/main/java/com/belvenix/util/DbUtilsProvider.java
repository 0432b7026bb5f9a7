package com.belvenix.util;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

public class DbUtilsProvider {

	public static DbUtils getDbUtils(Context context) {
		return DbHelper.getDbUtils(context);
	}
}
