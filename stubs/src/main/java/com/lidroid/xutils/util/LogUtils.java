// Stand-in for xUtils 2 (com.lidroid.xutils): its log helper.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static void i(String content) {
        Log.i("xUtils", content);
    }
}
