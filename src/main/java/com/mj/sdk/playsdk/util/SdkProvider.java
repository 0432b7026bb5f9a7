/*
 * Public entry point to the package-private SdkClient.getInstance; returns the shared client.
 */
package com.mj.sdk.playsdk.util;

import android.content.Context;

public class SdkProvider {

    public static SdkClient getClient(Context context) {
        return SdkClient.getInstance(context);
    }

}
