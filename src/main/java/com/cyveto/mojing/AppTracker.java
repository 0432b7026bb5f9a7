/*
 * Reports app lifecycle, page and custom events to MojingSDK through static methods and static
 * flags shared by all callers. onAppResume passes a newly generated random UUID string to
 * MojingSDK.AppResume, and onAppPause calls AppPause. While automatic page tracking is on, each of
 * them also starts or ends a page named after the top activity. With it off, pages are reported
 * only through explicit pageStart and pageEnd calls.
 */
package com.cyveto.mojing;

import android.app.ActivityManager;
import android.content.Context;

import java.util.UUID;

public class AppTracker {
    private static int sessionCount = 0;
    private static boolean paused = false;
    private static boolean autoTrackPages = true;

    private static String newSessionId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Reads the top activity of the first running task and keeps the part after the last dot, so
     * a.b.MainActivity becomes MainActivity; a name without a dot is returned unchanged.
     */
    private static String currentActivityName(Context ctx) {
        ActivityManager activityManager = (ActivityManager) ctx
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);
        String clsName = runningTaskInfo.topActivity.getClassName();
        int idx = clsName.lastIndexOf(".");
        if (idx != -1) {
            clsName = clsName.substring(idx + 1);
        }
        return clsName;
    }

    /**
     * 是否自动采集页面
     */
    public static void setAutoTrackPages(boolean enable) {
        autoTrackPages = enable;
    }

    public static void onAppResume(Context ctx) {
        MojingSDK.AppResume(newSessionId());
        if (autoTrackPages)
            pageStart(currentActivityName(ctx));
    }

    public static void onAppPause(Context ctx) {
        MojingSDK.AppPause();
        if (autoTrackPages)
            pageEnd(currentActivityName(ctx));
    }

    public static void pageStart(String aPageName) {
        MojingSDK.AppPageStart(aPageName);
    }

    public static void pageEnd(String aPageName) {
        MojingSDK.AppPageEnd(aPageName);
    }

    public static void setEvent(String aCategory, String aAction,
                                String aLabel, float aValue, String aDuration, float aCount) {
        MojingSDK.AppSetEvent(aCategory, aAction, aLabel, aValue, aDuration, aCount);
    }
}
