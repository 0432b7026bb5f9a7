package com.pelrelia.android.analytics;

import android.content.Context;


import org.json.JSONObject;

/** Builds one event record and posts it to /eventLog, or caches it under "eventInfo". */
class EventLogSender {
    private final Context context;
    private final String activity;
    private final String eventId;
    private final String label;
    private final String count;
    private final String extra;

    EventLogSender(Context context, String activity, String eventId, String label, String count) {
        this(context, activity, eventId, label, count, null);
    }

    EventLogSender(Context context, String activity, String eventId, String label, String count, String extra) {
        this.context = context;
        this.activity = activity;
        this.eventId = eventId;
        this.label = label;
        this.count = count;
        this.extra = extra;
    }

    void reportEvent() {
        try {
            JSONObject event = new JSONObject();
            event.put("eventIdentifier", eventId);
            event.put("label", label);
            event.put("acc", count);
            event.put("activity", activity);
            event.put("time", DeviceInfoProvider.getInstance(context).getCurrentTime());
            event.put("sessionId", AgentUtils.getSessionId(context));
            event.put("appKey", AppInfoUtil.getAppKey(context));
            event.put("version", AppInfoUtil.getVersionName(context));
            event.put("userIdentifier", AgentUtils.getUserIdentifier(context));
            event.put("salt", AgentUtils.getSalt(context));
            if (extra != null) {
                event.put("attachment", extra);
            }
            AgentUtils.send(context, "/eventLog", "eventInfo", event);
        } catch (Exception e) {
            Logger2.logException("HQYAgent", e);
        }
    }
}
