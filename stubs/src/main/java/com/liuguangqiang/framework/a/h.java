// Stand-in for the liuguangqiang framework's (obfuscated) string helper.
package com.liuguangqiang.framework.a;

import android.text.TextUtils;

public class h {
    public static boolean a(String s) {
        return TextUtils.isEmpty(s);
    }

    /** Mainland China mobile number. */
    public static boolean b(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }
}
