package com.mj.sdk.playsdk.util;

import java.util.Locale;

/** Milliseconds as mm:ss, or h:mm:ss from an hour on; negative values read 00:00. */
public class TimeFormatUtil {
    public static String formatTime(int ms) {
        int seconds = Math.max(0, ms) / 1000;
        int hours = seconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String format(int ms) {
        return formatTime(ms);
    }
}
