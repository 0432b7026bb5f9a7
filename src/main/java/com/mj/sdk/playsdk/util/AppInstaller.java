/*
 * Checks for and installs APK packages. isInstalled scans the package manager's list of installed
 * applications. apkExists and installApk build the same dir/name.apk path: one tests it, the other
 * hands it to the system package installer.
 */
package com.mj.sdk.playsdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.List;

public class AppInstaller {

    /**
     * 应用是否安装
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isInstalled(Context context, String packageName) {
        boolean found = false;
        final PackageManager packageManager = context.getPackageManager();
        // Linear scan with flags 0; returns false when no entry's package name equals packageName
        // exactly.
        List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) {
                found = true;
                break;
            }
        }
        return found;
    }
    
    /**
     * 判断apk是否存在
     * @param apk
     * @param dir
     * @return
     */
    public static boolean apkExists(String apk, String dir) {
    	// Appends the suffix only when it is missing, so "game" and "game.apk" both resolve to
    	// dir/game.apk.
    	if (!apk.endsWith(".apk")) {
    		apk += ".apk";
    	}
    	
    	File file = new File(dir+File.separator+apk);
    	return file.exists();
    }

    /**
     * 安装apk
     * @param context
     * @param apk
     * @param dir
     */
    public static void installApk(Context context, String apk, String dir) {
    	
    	if (!apk.endsWith(".apk")) {
    		apk += ".apk";
    	}
    	
    	File f = new File(dir+File.separator+apk);
        // A missing file is skipped silently, and the caller gets no sign that no installer was
        // started.
        if (f.exists()) {
        	Intent intent = new Intent();
        	intent.setAction(Intent.ACTION_VIEW);
        	// NEW_TASK lets startActivity run from a context that is not an Activity, such as an
        	// application context.
        	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
        	context.startActivity(intent);
        }
    }

}
