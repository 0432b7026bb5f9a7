// Stand-in for the MiPush SDK's Logger: keeps the app's logger, the SDK has nothing to log.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.a.a.c.a_2;

public class Logger {
    private static a_2 logger;

    public static void setLogger(Context context, a_2 newLogger) {
        logger = newLogger;
    }
}
