// Stand-in for the Huawei push agent's manager: no Huawei push service, tags are not sent;
// deliver() hands a push to the app's PushEventReceiver as the agent broadcasts it.
package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public class PushManager {
    public static void setTags(Context context, Map<String, String> tags) throws PushException {
    }

    /** Broadcasts a push under PushReceiver.ACTION_CLICK or ACTION_RECEIVE with the agent's extras. */
    public static void deliver(Context context, String action, Bundle extras) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtras(extras));
    }
}
