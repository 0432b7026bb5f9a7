// Stand-in for the liuguangqiang framework's (obfuscated) toast helper.
package com.liuguangqiang.framework.a;

import android.content.Context;
import android.widget.Toast;

public class i {
    public static void a(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void a(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
