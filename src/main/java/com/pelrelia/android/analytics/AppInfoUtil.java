package com.pelrelia.android.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Per-process caches of the app key and version name.
 */
final class AppInfoUtil {

    private static volatile String appVersion = null;
    private static volatile String appKey = null;

    /**
     * Returns the APP key
     *
     * @return app key stored in preferences or read from the HQY_APPKEY meta-data
     */
    static String getAppKey(Context context) {
        // Lookup order is memory, then preferences, then the HQY_APPKEY meta-data. The meta-data
        // value is written back to preferences so later runs find it there.
        final PrefsStore prefs = PrefsStore.getInstance(context);
        if (TextUtils.isEmpty(appKey)) {
            appKey = prefs.getString("appKey", "");
        }
        if (TextUtils.isEmpty(appKey)) {
            appKey = PackageHelper.getInstance(context).getMetaData("HQY_APPKEY");
            prefs.putString("appKey", appKey);
        }
        return appKey;
    }

    /****
     * Returns your app version
     *
     * @return APP Version
     */
    static String getVersionName(Context context) {
        // A failed lookup leaves appVersion null, so the next call tries again.
        if (appVersion == null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    appVersion = packageInfo.versionName;
                }
            } catch (Exception e) {
                Logger2.error("HQYAgent", AppInfoUtil.class, e.toString());
            }
        }
        return appVersion;
    }

}
