package com.jalvarix.viewcore.model;

/** Half the distance between the eyes, in world units. */
public class DeviceConfig {
    public static float getEyeOffset() {
        return 0.03f;
    }
}
