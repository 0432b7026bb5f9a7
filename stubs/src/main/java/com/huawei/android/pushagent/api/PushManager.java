// Stand-in for the Huawei push agent's manager: no Huawei push service, tags are not sent.
package com.huawei.android.pushagent.api;

import android.content.Context;

import java.util.Map;

public class PushManager {
    public static void setTags(Context context, Map<String, String> tags) throws PushException {
    }
}
