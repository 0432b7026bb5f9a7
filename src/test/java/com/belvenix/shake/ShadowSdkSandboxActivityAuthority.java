/*
 * Host side, for LotteryActivity's LocalActivityManager: ActivityThread.performLaunchActivity asks
 * SdkSandboxActivityAuthority whether the intent is an SDK-sandbox activity, passing its mSystemContext,
 * which Robolectric leaves null. No SDK sandbox runs here, so no intent is one. Registered for every test
 * in robolectric.properties.
 */
package com.belvenix.shake;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
