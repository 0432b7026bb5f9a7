/*
 * Works out the name of the screen the user is on, for activities and for fragments.
 * getActivityName tries, in order, the given Activity's component, then the top running task, then
 * the name kept by an ActivityLifecycleTracker. The tracker follows lifecycle callbacks and drops
 * an activity's ActivityLogCache entry when that activity pauses, stops, saves state or is
 * destroyed while current. Fragment names prefix up to three ancestor class names. One instance
 * per process is created lazily through a holder class.
 */
package com.pelrelia.android.analytics;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Fragment;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

final class ScreenTracker {

    /**
     * The instance is built on the first getInstance call, and class initialisation guarantees
     * that concurrent first calls get the same object.
     */
    private static class InstanceHolder {

        static final ScreenTracker instance = new ScreenTracker();

    }

    static ScreenTracker getInstance() {
        return ScreenTracker.InstanceHolder.instance;
    }

    private ActivityLifecycleTracker lifecycleTracker;

    private ScreenTracker() {
        lifecycleTracker = new ActivityLifecycleTracker();
    }

    /**
     * <p>返回Fragment的类名，前面依次加上最多三层父Fragment的类名。</p>
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    static String getFragmentName(Fragment fragment) {
        // A null fragment gives null. Ancestors are prepended nearest first, each followed by the
        // separator "##@c@##", and at most three are added. For C inside B inside A, the result is
        // A##@c@##B##@c@##C; a fourth ancestor would be left out.
        if (fragment == null) {
            return null;
        }

        Fragment parent = fragment.getParentFragment();
        StringBuilder name = new StringBuilder(fragment.getClass().getName());
        int count = 0;

        while (parent != null && count < 3) {
            name.insert(0, "##@c@##");
            name.insert(0, parent.getClass().getName());
            parent = parent.getParentFragment();
            count++;
        }

        return name.toString();
    }

    /**
     * Applies the same naming to support-library fragments, with no API level requirement.
     */
    static String getFragmentName(android.support.v4.app.Fragment fragment) {
        if (fragment == null) {
            return null;
        }

        android.support.v4.app.Fragment parent = fragment.getParentFragment();
        StringBuilder name = new StringBuilder(fragment.getClass().getName());
        int count = 0;

        while (parent != null && count < 3) {
            name.insert(0, "##@c@##");
            name.insert(0, parent.getClass().getName());
            parent = parent.getParentFragment();
            count++;
        }

        return name.toString();
    }

    /**
     * 通过UsageStatsManager查找最近一秒内切到前台的Activity。
     */
    private String getTopActivityName(Context context) {
        // Returns an empty string below API 21, without the usage-stats permission, or when
        // nothing moved to the foreground in the last second.
        String name  = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (AgentUtils.hasPermission(context, Manifest.permission.PACKAGE_USAGE_STATS)) {
                long time = System.currentTimeMillis();
                UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                UsageEvents usageEvents = usageStatsManager.queryEvents(time - 1000, time);

                while (usageEvents.hasNextEvent()) {
                    UsageEvents.Event event = new UsageEvents.Event();
                    usageEvents.getNextEvent(event);
                    // Takes the first MOVE_TO_FOREGROUND event the query yields; later events in
                    // the window are not read.
                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        name = event.getClassName();
                        break;
                    }
                }
            }
        }

        return name;
    }

    String getActivityName(Context context) {
        // With no context there is nothing to query, so the tracker's current name is returned as
        // it is.
        if (context == null) {
            return lifecycleTracker.currentActivity;
        }

        String name = "";

        if (context instanceof Activity) {
            try {
                name = ((Activity) context).getComponentName().getClassName();
            } catch (Exception e) {
                Logger2.logException("can not get name", e);
            }
        } else if (AgentUtils.hasPermission(context, Manifest.permission.GET_TASKS)) {
            // For a non-Activity context holding GET_TASKS, the top activity of the most recent
            // running task is used.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            name = am.getRunningTasks(1).get(0).topActivity.getClassName();
        }

        // On API 14 and above, an empty result falls back to the name kept by the lifecycle
        // tracker.
        if (TextUtils.isEmpty(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            name = lifecycleTracker.currentActivity;
        } else if (TextUtils.isEmpty(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            name = getTopActivityName(context);
        }

        return name;
    }

    /**
     * Returns the tracker, creating one if the field is null. Its name only updates while it is
     * registered with an Application as lifecycle callbacks.
     */
    ActivityLifecycleTracker getLifecycleTracker() {
        if (lifecycleTracker == null) {
            lifecycleTracker = new ActivityLifecycleTracker();
        }

        return lifecycleTracker;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    static class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Volatile, so reads from other threads see the latest callback write. It starts as "" and
         * is only ever assigned "" or getActivityName's result, so it is never null.
         */
        volatile String currentActivity = "";

        private ActivityLifecycleTracker() {
        }

        /**
         * Prefers the component's class name and falls back to the runtime class name. Null or
         * empty maps to "", so callers can compare with equals directly.
         */
        private String getActivityName(Activity activity) {
            if (activity == null) {
                return "";
            }

            String name;
            ComponentName componentName;

            if ((componentName = activity.getComponentName()) != null) {
                name = componentName.getClassName();
            } else {
                name = activity.getClass().getName();
            }

            if (TextUtils.isEmpty(name)) {
                return "";
            }

            return name;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Created, started and resumed each make this activity current, so whichever of these
            // callbacks comes last wins.
            currentActivity = getActivityName(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            String name = getActivityName(activity);

            // Only the current activity is affected: if A is current and B is destroyed, nothing
            // changes. On a match, the cache entry is dropped and no activity remains current.
            if (currentActivity.equals(name)) {
                ActivityLogCache.getInstance(activity).remove(name);
                currentActivity = "";
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            String name = getActivityName(activity);

            // Pausing and stopping drop the cache entry but keep the name, so getActivityName
            // still reports it until another activity takes over or it is destroyed.
            if (currentActivity.equals(name)) {
                ActivityLogCache.getInstance(activity).remove(name);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = getActivityName(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            String name = getActivityName(activity);

            if (currentActivity.equals(name)) {
                ActivityLogCache.getInstance(activity).remove(name);
                currentActivity = "";
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            currentActivity = getActivityName(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            String name = getActivityName(activity);

            if (currentActivity.equals(name)) {
                ActivityLogCache.getInstance(activity).remove(name);
            }
        }
    }
}
