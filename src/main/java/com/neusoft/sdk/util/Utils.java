package com.neusoft.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Utils {
	public static boolean LOG_FLAG = false;
	private static final String TAG = "NeuSoftSDK";

	public static void logger(String level, String msg) {
		logger(level, msg, null);
	}

	public static void logger(String level, String msg, Exception e) {
		if ("e".equalsIgnoreCase(level)) {
			Log.e(TAG, msg, e);
		} else if (LOG_FLAG) {
			Log.println("i".equalsIgnoreCase(level) ? Log.INFO : Log.DEBUG, TAG, msg);
		}
	}

	/** Copies the caller's parameters and adds keys[i] = values[i]. */
	public static Map<String, Object> formatMap(Map<String, Object> map, String[] keys, Object[] values) {
		Map<String, Object> result = map == null ? new HashMap<String, Object>() : new HashMap<String, Object>(map);
		for (int i = 0; i < keys.length && i < values.length; i++) {
			result.put(keys[i], values[i]);
		}
		return result;
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = context == null ? null
				: (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isConnect(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifiActive(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * True when a record should also be sent at once: a send interval (seconds) is set and has
	 * passed since the last real-time send, and the network allows it.
	 */
	public static boolean isNetTime(Context context) {
		SharedPreferences pref = context.getSharedPreferences(Const.SHARED_PREF, Context.MODE_PRIVATE);
		int interval = pref.getInt(Const.TIME_INTERVAL, 0);
		long now = System.currentTimeMillis() / 1000;
		if (interval <= 0 || now - pref.getLong(Const.LAST_START_TIME, 0) < interval) {
			return false;
		}
		if (pref.getBoolean(Const.ONLY_WIFI, false) ? !isWifiActive(context) : !isConnect(context)) {
			return false;
		}
		pref.edit().putLong(Const.LAST_START_TIME, now).commit();
		return true;
	}

	public static String nvl(String s) {
		return s == null ? "" : s;
	}
}
