// Stand-in for the MiPush SDK client: no Xiaomi push service, registration and alias calls do nothing;
// deliver() hands a message to the app's PushMessageReceiver as the service broadcasts it.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }

    /** Sets an alias. */
    public static void b(Context context, String alias, String category) {
    }

    /** Unregisters. */
    public static void g(Context context) {
    }

    /** Broadcasts a message under PushMessageReceiver.ACTION_RECEIVE_MESSAGE or ACTION_MESSAGE_ARRIVED. */
    public static void deliver(Context context, String action, MiPushMessage message) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.KEY_MESSAGE, message));
    }
}
