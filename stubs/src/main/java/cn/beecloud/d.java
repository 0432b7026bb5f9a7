// Stand-in for BeeCloud's (obfuscated) payment API; a_2 holds payment parameters. No payment service.
package cn.beecloud;

import android.content.Context;

public class d {
    /** Sets up WeChat pay; returns an error text, or null when ready. */
    public static String a(Context context, String wechatAppId) {
        return null;
    }

    public static class a_2 {
    }
}
