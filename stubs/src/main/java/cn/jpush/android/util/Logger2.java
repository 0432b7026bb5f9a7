// Stand-in for the JPush SDK's internal logger: writes to logcat.
package cn.jpush.android.util;

import android.util.Log;

public class Logger2 {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void flush() {
    }
}
