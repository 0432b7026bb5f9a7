// Stand-in for the liuguangqiang framework's (obfuscated) debug log helper.
package com.liuguangqiang.framework.a;

import android.util.Log;

public class d {
    private static final String TAG = "liuguangqiang";

    public static void a(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void a(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
