package com.belvenix.util;

import android.util.Log;

/**
 * Logging with the calling class and method as tag.
 */
public class LogUtil {
	private static final String TAG = "shakeshake";

	private static StackTraceElement caller() {
		StackTraceElement[] trace = new Throwable().getStackTrace();
		return trace.length > 2 ? trace[2] : trace[trace.length - 1];
	}

	public static String getCallerFileName() {
		return caller().getFileName();
	}

	public static String getCallerMethodName() {
		return caller().getMethodName();
	}

	public static String getCallerInfo() {
		StackTraceElement e = caller();
		return e.getClassName() + "." + e.getMethodName() + "(" + e.getLineNumber() + ")";
	}

	public static String callerTag() {
		return caller().getClassName();
	}

	public static String defaultTag() {
		return TAG;
	}

	public static void logInfo(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void logError(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}
}
