package com.pelrelia.android.analytics;

/**
 * Process-wide settings. The volatile fields let a write on one thread be seen by others without
 * locking. Defaults: 30000 ms is 30 s, and 1048576 bytes is 1 MiB.
 */
final class AgentConfig {

    // API server base url
    static volatile String baseUrl = "";

    // debug
    static volatile boolean debugMode = false;

    // log level
    static volatile HqyAgent.LogLevel logLevel = HqyAgent.LogLevel.Debug;

    // the session timeout period, in milliseconds
    static volatile long sessionTimeoutMillis = 30000L;

    // report enable
    static volatile boolean reportEnabled = false;

    // collect enable
    static volatile boolean collectEnabled = true;

    // the policy send collected data to server
    static volatile HqyAgent.SendPolicy sendPolicy = HqyAgent.SendPolicy.POST_NOW;

    // disk size in bytes max
    static volatile long maxCacheBytes = 1048576L;
}
