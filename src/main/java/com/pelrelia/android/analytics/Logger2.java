/*
 * Writes SDK logs to Logcat only when AgentConfig.debugMode is on, and prefixes each message with
 * the given class's canonical name. error and logException ignore the level; debug and info are
 * filtered by AgentConfig.logLevel.
 */
package com.pelrelia.android.analytics;

import android.util.Log;

final class Logger2 {

    static void debug(String tag, Class<?> whichClass, String message) {
        // Passes only when logLevel is none of Info, Warn or Error, such as Debug.
        if (AgentConfig.debugMode && AgentConfig.logLevel != HqyAgent.LogLevel.Info && AgentConfig.logLevel != HqyAgent.LogLevel.Warn && AgentConfig.logLevel != HqyAgent.LogLevel.Error) {
            Log.d(tag, whichClass.getCanonicalName() + ": " + message);
        }
    }

    static void logException(String tag, Exception e) {
        if (AgentConfig.debugMode) {
            Log.e(tag, e.toString());
            e.printStackTrace();
        }
    }

    static void info(String tagName, Class<?> whichClass, String info) {
        if (AgentConfig.debugMode && AgentConfig.logLevel != HqyAgent.LogLevel.Warn && AgentConfig.logLevel != HqyAgent.LogLevel.Error) {
            Log.i(tagName, whichClass.getCanonicalName() + ": " + info);
        }
    }

    static void error(String tagName, Class<?> whichClass, String errorDescription) {
        if (AgentConfig.debugMode) {
            Log.e(tagName, whichClass.getCanonicalName() + ": " + errorDescription);
        }
    }

}
