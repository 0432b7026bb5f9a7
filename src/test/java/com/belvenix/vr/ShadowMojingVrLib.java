/*
 * Stands in for the Mojing runtime's native library (libmojing, loaded by MojingVrLib's static
 * initializer): under Robolectric no native library loads, so the load is skipped and the vsync
 * feed goes nowhere. Registered for every test in robolectric.properties.
 */
package com.belvenix.vr;

import com.cyveto.mojing.MojingVrLib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MojingVrLib.class)
public class ShadowMojingVrLib {
    @Implementation
    protected static void __staticInitializer__() {
        MojingVrLib.instance = new MojingVrLib();
    }

    @Implementation
    protected static void nativeVsync(long timeNanos) {
    }
}
