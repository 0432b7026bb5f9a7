package com.pelrelia.android.analytics;

import android.content.Context;

import org.json.JSONObject;

/** Builds one error record and posts it to /errorLog, or caches it under "errorInfo". */
class ErrorLogSender {
    private final Context context;
    private final String activity;

    ErrorLogSender(Context context, String activity) {
        this.context = context;
        this.activity = activity;
    }

    void reportError(String message) {
        try {
            JSONObject error = new JSONObject();
            error.put("stackTrace", message);
            error.put("activity", activity);
            error.put("time", DeviceInfoProvider.getInstance(context).getCurrentTime());
            error.put("sessionId", AgentUtils.getSessionId(context));
            error.put("appKey", AppInfoUtil.getAppKey(context));
            error.put("version", AppInfoUtil.getVersionName(context));
            error.put("userIdentifier", AgentUtils.getUserIdentifier(context));
            error.put("salt", AgentUtils.getSalt(context));
            AgentUtils.send(context, "/errorLog", "errorInfo", error);
        } catch (Exception e) {
            Logger2.logException("HQYAgent", e);
        }
    }
}
