/*
 * Reads the host app's own package data: version information, signing certificate fingerprints and
 * manifest meta-data. A single shared instance holds the application context. loadAppPackageInfo
 * combines the package info with getCurrentSignatures into an AppInfo. Each PackageManager lookup
 * swallows its exceptions and returns null or a list instead of throwing.
 */
package com.pelrelia.android.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

final class PackageHelper {

    @SuppressLint("StaticFieldLeak")
    private volatile static PackageHelper instance;

    private Context appContext;

    private PackageHelper(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Uses double-checked locking on the volatile field. The context from the first call is the
     * one kept; contexts passed on later calls are ignored.
     */
    static PackageHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PackageHelper.class) {
                if (instance == null) {
                    instance = new PackageHelper(context);
                }
            }
        }

        return instance;
    }

    /**
     * Returns null when the package info cannot be read.
     */
    AppInfo loadAppPackageInfo() {
        AppInfo appInfo = null;

        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(getPackageName(), 0);

            if (packageInfo != null) {
                List<SignInfo> signatures = getCurrentSignatures();
                appInfo = new AppInfo(appContext, packageInfo, signatures);
            }
        } catch (Exception ignored) {
        }

        return appInfo;
    }

    /**
     * Hashes each signing certificate's bytes with MD5 and SHA-1 into one SignInfo. An unknown
     * package or any failure returns the list as filled so far, which may be empty but is never
     * null.
     */
    List<SignInfo> getSignatures(String packageName) {
        List<SignInfo> signatures = new ArrayList<>(1);

        try {
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] sigs = packageInfo.signatures;
            int len = sigs.length;

            for (int i = 0; i < len; i++) {
                byte[] certificates = sigs[i].toByteArray();
                String md5 = AgentUtils.md5(certificates);
                String shal = AgentUtils.sha1(certificates);
                SignInfo sigInfo = new SignInfo(md5, shal);
                signatures.add(sigInfo);
            }
        } catch (Exception ignored) {
        }

        return signatures;
    }

    String getPackageName() {
        return appContext.getPackageName();
    }

    /**
     * Returns the string meta-data value for the key. It returns null when the key is absent, when
     * the value is not a string, or when the lookup fails.
     */
    String getMetaData(String metaDataKey) {
        try {
            Bundle metaData = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;

            if (metaData != null && metaData.containsKey(metaDataKey)) {
                return metaData.getString(metaDataKey);
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    List<SignInfo> getCurrentSignatures() {
        List<SignInfo> signatures;

        try {
            signatures = getSignatures(appContext.getPackageName());
        } catch (Exception e) {
            signatures = new ArrayList<>(1);
        }

        return signatures;
    }
}
