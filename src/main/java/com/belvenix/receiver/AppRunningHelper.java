/*
 * Checks whether the app's own package owns a running task and, when it does not, launches the
 * app's main launcher activity in a new task. Push receivers use it to choose between opening
 * content and starting the app.
 */
package com.belvenix.receiver;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

public class AppRunningHelper {
    /**
     * NEW_TASK is required because callers pass a receiver context rather than an activity.
     */
    public static void launchMainActivity(Context context){
        if (!isAppRunning(context)){
            Intent launchIntent = new Intent("android.intent.action.MAIN");
            launchIntent.addCategory( "android.intent.category.LAUNCHER" );
            launchIntent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.setComponent(new ComponentName( "com.belvenix.shakeshake", "com.belvenix.shakeshake.MainActivity") );
            context.startActivity(launchIntent);
        }
    }

    public static boolean isAppRunning(Context context){
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Inspects at most 100 tasks. A task counts only if both its top and base activity belong
        // to the package; since API 21 this call returns only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(100);
        boolean isAppRunning = false;
        String MY_PKG_NAME = "com.belvenix.shakeshake";
        for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
            if (info.topActivity.getPackageName().equals(MY_PKG_NAME) && info.baseActivity.getPackageName().equals(MY_PKG_NAME)) {
                isAppRunning = true;
                break;
            }
        }
        Log.e("isRunning","----isRunning-----"+isAppRunning);
        return isAppRunning;
    }
}
