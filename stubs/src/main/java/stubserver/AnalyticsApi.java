/*
 * Part of the stand-in for the app's remote servers: the analytics collector (collector.example), the neusoft
 * SDK's /ubm/ubm/*.action uploads and the pelrelia agent's /hqy/* logs, policy and parameters. Every body it
 * receives is kept in the list "collected" ({path, body}). Seed: seed/analytics.json (policy, parameters).
 */
package stubserver;

import java.util.Map;

public class AnalyticsApi implements StubServer.Area {
    @Override
    public void register() {
        StubServer.onPrefix("/ubm/ubm/", AnalyticsApi::collect);
        StubServer.onPrefix("/hqy/", AnalyticsApi::collect);
    }

    /** Neusoft wants status 200 only; the agent reads "data" of the policy and parameter answers. */
    static Object collect(Request r) {
        State.list("collected").add(Answer.of("path", r.path, "body", r.text));
        if (r.path.endsWith("/policyQuery")) {
            return Answer.of("data", State.seed("analytics").get("policy"));
        }
        if (r.path.endsWith("/allParams")) {
            return Answer.of("data", Answer.of("parameters", State.list("parameters")));
        }
        return Answer.of("data", Answer.of("received", r.path));
    }

    /** The bodies received at the path, joined, for a run to read. */
    public static String collected(String path) {
        StringBuilder all = new StringBuilder();
        synchronized (State.list("collected")) {
            for (Map<String, Object> c : State.list("collected")) {
                if (path.equals(c.get("path"))) {
                    all.append(c.get("body")).append('\n');
                }
            }
        }
        return all.toString();
    }
}
