package com.melmera.android.sdk.util;

import android.util.Log;

public class LogUtils {

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}
}
