// Stand-in for the networkbench APM agent's trace-field marker interface.
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
