package com.pelrelia.android.analytics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records resume and pause events for activities, fragments and web pages, each tagged with the
 * current session id.
 */
final class SessionTracker {

    private String sessionId = "";

    /**
     * Starts a new session when AgentUtils reports one is needed. Errors are logged, not thrown,
     * so page tracking goes on.
     */
    private void refreshSession(Context context) {
        Logger2.info("HQYAgent", SessionTracker.class, "Call onResume()");
        try {
            if (AgentUtils.isNewSessionNeeded(context)) {
                sessionId = AgentUtils.newSessionId(context);
                // Client data for the new session is sent on the calling thread, before the page
                // event is recorded.
                new ClientDataCollector(context).upload();
                Logger2.info("HQYAgent", SessionTracker.class, "New Session id is " + sessionId);
            }
        } catch (Exception e) {
            Logger2.logException("HQYAgent", e);
        }
    }

    /**
     * The event is saved to the activityInfo cache first. Under POST_NOW with a network it is then
     * uploaded at once. Returns null when the record cannot be built.
     */
    private JSONObject recordPageEvent(Context context, long timeNow, String id, PageType pageType, PageEvent pageEvent) {
        JSONObject activityObject;
        try {
            activityObject = createPageInfo(context, timeNow, id, pageType, pageEvent);
        } catch (Exception e) {
            Logger2.logException("HQYAgent", e);
            activityObject = null;
        }
        if (activityObject != null) {
            AgentUtils.saveRecord("activityInfo", activityObject, context);
            if (AgentUtils.getSendPolicy(context) == HqyAgent.SendPolicy.POST_NOW && AgentUtils.isNetworkOk(context)) {
                // run() is called directly, so this upload happens on the calling thread, not a
                // new one.
                new ActivityInfoUploader(context).run();
            }
        }
        return activityObject;
    }

    JSONObject createPageInfo(Context context, long timeNow, String id, PageType pageType, PageEvent pageEvent) throws JSONException {
        JSONObject activityInfo = new JSONObject();

        // The id is empty until set here or by refreshSession, so the first event reads the stored
        // id.
        if (sessionId.equals("")) {
            sessionId = AgentUtils.getSessionId(context);
        }
        activityInfo.put("sessionId", sessionId);
        activityInfo.put("startMillis", timeNow);
        activityInfo.put("version", AppInfoUtil.getVersionName(context));
        activityInfo.put("pageName", id);
        activityInfo.put("pageType", pageType.name());
        activityInfo.put("pageEvent", pageEvent.name());
        activityInfo.put("appKey", AppInfoUtil.getAppKey(context));
        activityInfo.put("userIdentifier", AgentUtils.getUserIdentifier(context));
        DeviceInfoProvider info = DeviceInfoProvider.getInstance(context);
        activityInfo.put("salt", AgentUtils.getSalt(context));
        activityInfo.put("wifiMAC", info.getMacAddress());
        activityInfo.put("libVersion", "1.04");
        activityInfo.put("customLatitude",HqyAgent.customLatitude);
        activityInfo.put("customLongitude",HqyAgent.customLongitude);
        return activityInfo;
    }


    /**
     * The session is refreshed before the event is built, so a newly started session id goes into
     * this event.
     */
    void onActivityResume(Context context, String activityName) {
        refreshSession(context);
        Logger2.info("HQYAgent", SessionTracker.class, "Call onResume()");
        long timeNow = System.currentTimeMillis();
        AgentUtils.touchSession(context);
        JSONObject activityInfo = recordPageEvent(context, timeNow, activityName, PageType.Activity, PageEvent.OnResume);
        if (activityInfo != null) {
            // Resumed pages stay in ActivityLogCache by name until their pause removes them.
            ActivityLogCache.getInstance(context).addEntry(activityName, activityInfo);
        }
    }

    /**
     * Web pages never start a new session. They only touch the current one and record with its id.
     */
    void onWebPageResume(String webPage, Context context) {
        Logger2.info("HQYAgent", SessionTracker.class, "Call onWebPage()");
        AgentUtils.touchSession(context);
        recordPageEvent(context, System.currentTimeMillis(), webPage, PageType.WebView, PageEvent.OnResume);
    }

    void onFragmentResume2(Context context, String fragmentName) {
        refreshSession(context);
        Logger2.info("HQYAgent", SessionTracker.class, "Call onFragmentResume()");
        long timeNow = System.currentTimeMillis();
        AgentUtils.touchSession(context);
        JSONObject activityInfo = recordPageEvent(context, timeNow, fragmentName, PageType.Fragment, PageEvent.OnResume);
        if (activityInfo != null) {
            ActivityLogCache.getInstance(context).addEntry(fragmentName, activityInfo);
        }
    }

    /**
     * A pause never starts a new session.
     */
    void onActivityPause(Context context, String activityName) {
        Logger2.info("HQYAgent", SessionTracker.class, "Call onPause()");
        long timeNow = System.currentTimeMillis();
        AgentUtils.touchSession(context);
        recordPageEvent(context, timeNow, activityName, PageType.Activity, PageEvent.OnPause);
        // The entry is removed even when recording the pause failed.
        ActivityLogCache.getInstance(context).remove(activityName);
    }

    void onFragmentPause2(Context context, String fragmentName) {
        Logger2.info("HQYAgent", SessionTracker.class, "Call onFragmentPause()");
        long timeNow = System.currentTimeMillis();
        AgentUtils.touchSession(context);
        recordPageEvent(context, timeNow, fragmentName, PageType.Fragment, PageEvent.OnPause);
        ActivityLogCache.getInstance(context).remove(fragmentName);
    }

    enum PageEvent {
        OnResume, OnPause, OnBeat
    }

    private enum PageType {
        Activity, Fragment, WebView
    }

}
