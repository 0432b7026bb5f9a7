// Stand-in for the MiPush SDK client: no Xiaomi push service, registration and alias calls do nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }

    /** Sets an alias. */
    public static void b(Context context, String alias, String category) {
    }

    /** Unregisters. */
    public static void g(Context context) {
    }
}
