package com.pelrelia.android.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package details of the host app plus its signing digests, sent inside the client data.
 */
final class AppInfo {
    final String packageName;
    final String versionName;//用户看到的版本号
    final int versionCode;//程序内部的版本号
    final String appName;
    final List<SignInfo> signs;

    AppInfo(Context context, PackageInfo packageInfo,
                   List<SignInfo> signs) {
        packageName = packageInfo.packageName;
        versionName = packageInfo.versionName;
        versionCode = packageInfo.versionCode;
        // loadLabel falls back to the package name when the app has no label.
        appName = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
        this.signs = signs;
    }

    /**
     * A null list or null entries are skipped, so "appSigns" is always an array, possibly empty.
     */
    private JSONArray getSignsArray() {
        JSONArray arr = new JSONArray();
        if (signs != null) {
            for (SignInfo sign : signs) {
                if (sign != null) {
                    arr.put(sign.toJson());
                }
            }
        }
        return arr;
    }

    /**
     * A null versionName leaves its key out, because put with a null value removes the key.
     */
    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("packageName", packageName);
            json.put("appName", appName);
            json.put("versionCode", versionCode);
            json.put("versionName", versionName);
            json.put("appSigns", getSignsArray());
        } catch (JSONException ignored) {
        }
        return json;
    }
}
