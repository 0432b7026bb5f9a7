package com.belvenix.util;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.neusoft.sdk.NeuSdkApplication;
import com.neusoft.sdk.NeuService;
import com.pelrelia.android.analytics.HqyAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's one door to its bundled analytics SDKs: NeuService (pages, events, account, kept in its
 * database and uploaded by its threads) and HqyAgent (sessions, events, web pages, cached as JSON
 * and sent by policy).
 */
public class AnalyticsUtil {
    public static final String HQY_URL = "http://collector.example/hqy";

    public static void initSdk(Application app) {
        NeuSdkApplication.onRegister(app);
        HqyAgent.init(app, HQY_URL);
    }

    public static void initStatistics(Context context) {
        HqyAgent.getOnlineConfig(context);
    }

    public static void exitSdk() {
        NeuService.onExit();
    }

    public static String fetchUdid(Context context) {
        return NeuService.getUDID(context);
    }

    public static void setAccount(Context context, String account, String uid) {
        NeuService.setAccount(context, account, true);
        if (uid != null && uid.length() > 0) {
            HqyAgent.bindUserIdentifier(context, uid);
        }
    }

    public static void setLocation(boolean enabled, double longitude, double latitude) {
        HqyAgent.setAutoLocation(enabled);
        HqyAgent.setCustomLocation(latitude, longitude);
    }

    public static void onResume(Context context) {
        NeuService.onResume(context);
        HqyAgent.onResume(context);
    }

    public static void onPause(Context context) {
        NeuService.onPause(context);
        HqyAgent.onPause(context);
    }

    public static void resumeAnalytics(Context context) {
        onResume(context);
    }

    public static void pauseAnalytics(Context context) {
        onPause(context);
    }

    public static void resumeFragment(Fragment fragment, String tag) {
        NeuService.onResume(fragment, tag);
        HqyAgent.onFragmentResume(fragment, tag);
    }

    public static void pauseFragment(Fragment fragment, String tag) {
        NeuService.onPause(fragment, tag);
        HqyAgent.onFragmentPause(fragment, tag);
    }

    /** Binds the fragment to HqyAgent's page tracking only. */
    public static void resumeFragmentOnly(Fragment fragment, String tag) {
        HqyAgent.trackFragment(fragment, tag);
    }

    public static void setFragmentVisible(boolean visible, Fragment fragment, String tag) {
        HqyAgent.trackFragmentVisible(fragment, visible);
    }

    public static void recordEvent(Context context, String eventId, String label, String id) {
        record(context, eventId, label, "id", id);
    }

    public static void recordEventWithUrl(Context context, String eventId, String label, String title, String url) {
        record(context, eventId, label, "title", title, "url", url);
    }

    public static void recordNewsEvent(Context context, String eventId, String label, String title, String url,
            String newsId) {
        record(context, eventId, label, "title", title, "url", url, "newsId", newsId);
    }

    private static void record(Context context, String eventId, String label, String... pairs) {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("label", label == null ? "" : label);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                values.put(pairs[i], pairs[i + 1]);
            }
        }
        NeuService.eventCustom(eventId, values);
        HqyAgent.onEvent(context, eventId, label == null ? "" : label, values);
    }

    public static void postWebPage(Context context, String url) {
        HqyAgent.postWebPage(context, url);
    }

    public static void trackUrl(Context context, String url) {
        NeuService.onPageStart(context, url);
    }
}
