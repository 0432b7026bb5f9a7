package com.cyveto.mojing;

import android.content.Context;

/** AppTracker under the short names the play SDK's StatReporter calls. */
public class b_2 {
    public static void a(String page) {
        AppTracker.pageStart(page);
    }

    public static void b(String page) {
        AppTracker.pageEnd(page);
    }

    public static void a(Context context) {
        AppTracker.onAppResume(context);
    }

    public static void b(Context context) {
        AppTracker.onAppPause(context);
    }

    public static void a(String category, String action, String label, float value, String duration, float count) {
        AppTracker.setEvent(category, action, label, value, duration, count);
    }
}
