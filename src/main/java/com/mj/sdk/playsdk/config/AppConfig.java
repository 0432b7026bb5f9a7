/*
 * Holds process-wide static settings: the external-storage root, an SDK folder under it, and flags
 * and values that any caller can read or overwrite. Only the retry limit is private and is read
 * through its getter.
 */
package com.mj.sdk.playsdk.config;

import android.os.Environment;

public class AppConfig {
    //SD卡根目录
    public static final String STORAGE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    //SDK文件目录
    public static final String PLAY_DIR = STORAGE_ROOT+ "mjplaysdk/";

    public static int sdkMode = 1;

    public static boolean debugMode = false;

    public static boolean autoPlay = true;

    public static boolean isLoggedIn = false;

    public static long lastTime = 0;

    public static String eventType = "click";
    public static String appId = "1";

    private static int retryLimit = 5;

    public static int getRetryLimit() {
        return retryLimit;
    }
}
