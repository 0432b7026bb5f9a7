package com.jalvarix.sdk.common;

import android.content.Context;

/** The application context the SDK keeps once a player view is made; null before. */
public class App {
    private static Context instance;

    public static Context getInstance() {
        return instance;
    }

    public static void setInstance(Context context) {
        instance = context.getApplicationContext();
    }
}
