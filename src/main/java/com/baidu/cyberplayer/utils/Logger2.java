package com.baidu.cyberplayer.utils;

import android.util.Log;

public class Logger2 {
    private static int level = Log.INFO;

    public static void setLogLevel(int newLevel) {
        level = newLevel;
    }

    public static void log(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
