// Stand-in for the liuguangqiang framework's (obfuscated) display-unit helper.
package com.liuguangqiang.framework.a;

import android.content.Context;

public class b_2 {
    /** dp to px. */
    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
