// Stand-in for the liuguangqiang framework's (obfuscated) SharedPreferences helper, prefs file by name.
package com.liuguangqiang.framework.a;

import android.content.Context;

public class f {
    public static void a(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String a(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }
}
