package com.jalvarix.viewcore.render;

/** The virtual screen the views are laid out on and the world size it maps to. */
public class DeviceConfig {
    public static float getDefaultDepth() {
        return -4f;
    }

    public static float getWorldWidth() {
        return 4f;
    }

    public static float getWorldHeight() {
        return 2.25f;
    }

    public static float getScreenWidth() {
        return 1280f;
    }

    public static float getScreenHeight() {
        return 720f;
    }
}
