// Stand-in for the melmera acceleration SDK's (obfuscated) facade: the native core (libys-jni.so) is not
// available, so start and stop do nothing.
package com.melmera.android.sdk.b;

import android.content.Context;

public class a_2 {
    private static a_2 instance;

    public static synchronized a_2 a(Context context) {
        if (instance == null) instance = new a_2();
        return instance;
    }

    /** Starts with the given access id. */
    public void a(int accessId) {
    }

    /** Stops. */
    public void a() {
    }
}
