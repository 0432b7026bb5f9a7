// Stand-in for the networkbench APM agent's method tracer: pass-through.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }
}
