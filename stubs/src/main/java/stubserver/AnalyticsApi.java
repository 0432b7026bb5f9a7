// Stand-in for the analytics collector (collector.example): the neusoft SDK's /ubm/ubm/*.action uploads and
// the pelrelia agent's /hqy/* logs, policy and parameters. It keeps every body it receives for the run to read.
// Seed: seed/analytics.json (the send policy and the online parameters the agent asks for).
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsApi {
    /** path -> bodies received there, in order */
    public static final Map<String, List<String>> received = new ConcurrentHashMap<>();
    static Map<?, ?> seed;

    public static void reset() {
        received.clear();
    }

    public static List<String> received(String path) {
        return received.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>());
    }

    /** Answers one post: neusoft wants status 200 only, pelrelia a JSON object with "data". */
    public static String handle(String path, String body) {
        received(path).add(body);
        if (path.startsWith("/ubm/")) {
            return "ok";
        }
        Map<String, Object> answer = new java.util.LinkedHashMap<>();
        if (path.endsWith("/policyQuery")) {
            answer.put("data", seed().get("policy"));
        } else if (path.endsWith("/allParams")) {
            answer.put("data", java.util.Collections.singletonMap("parameters", seed().get("parameters")));
        } else {
            answer.put("data", java.util.Collections.singletonMap("received", received(path).size()));
        }
        return new Gson().toJson(answer);
    }

    static synchronized Map<?, ?> seed() {
        if (seed == null) {
            seed = new Gson().fromJson(new InputStreamReader(
                    AnalyticsApi.class.getResourceAsStream("/stubserver/seed/analytics.json"), StandardCharsets.UTF_8), Map.class);
        }
        return seed;
    }
}
