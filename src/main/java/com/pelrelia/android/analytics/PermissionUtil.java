/*
 * Answers permission questions about the host app: its target SDK version, whether a permission is
 * currently granted, and whether the manifest requests it.
 */
package com.pelrelia.android.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;

final class PermissionUtil {


    /**
     * 返回应用的targetSdkVersion，获取失败时返回-1。
     */
    static int getTargetSdkVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (Exception e) {
            return -1;
        }
    }

    static boolean hasPermission(Context context, String permission) {
        // Before API 23, permissions are granted at install time, so true is returned without any
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getTargetSdkVersion(context) >= Build.VERSION_CODES.M) {
                return  ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                // Apps targeting below API 23, or whose target could not be read (-1), go through
                // PermissionChecker, which also takes the app-op state into account.
                return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
        } else {
            return true;
        }
    }

    static boolean declaresPermission(Context context, String permission) {
        try {
            String[] packages = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;

            // Matches the permission string exactly against the manifest's requested permissions;
            // a null list or a failed lookup returns false.
            if (packages != null && packages.length > 0) {
                for (String p : packages) {
                    if (p.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return false;
    }
}
