// Stand-in for BeeCloud's (obfuscated) payment API; a_2 holds payment parameters. No payment service.
package cn.beecloud;

import android.content.Context;

public class d {
    /** Sets up WeChat pay; returns an error text, or null when ready. */
    public static String a(Context context, String wechatAppId) {
        return null;
    }

    public static class a_2 {
        /** WeChat payment request (title, amount in fen, bill number): no payment service, answers unpaid. */
        public void a(String title, int money, String billNum, cn.beecloud.a.a_2 callback) {
            callback.a(new cn.beecloud.b.d("FAIL", -1, "no payment service", "unpaid", null));
        }
    }
}
