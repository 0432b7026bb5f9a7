/*
 * Keeps the latest copy of each tracked event under a uuid and re-sends the whole set every six
 * seconds, until each entry is removed or has been sent a hundred times. addEntry stores a copy
 * whose "pageEvent" is relabelled OnBeat, and starts a one-thread scheduler if none is running.
 * remove drops an entry. On each tick PeriodicUploader bumps every entry's count and refreshes its
 * "startMillis" while holding the cache's lock, and gathers the events into {"data": [...]}.
 * Outside the lock it posts that to "/usingLog", or saves each event locally when there is no
 * network or the post fails.
 */
package com.pelrelia.android.analytics;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
final class ActivityLogCache {

    /**
     * Maps each uuid to its event and the number of ticks it has been through. Hashtable rejects
     * null keys, so a null uuid throws NullPointerException in addEntry or remove.
     */
    private final Hashtable<String, CounterPair<JSONObject>> counters = new Hashtable<>();
    /**
     * Declared volatile so the unlocked first check in getInstance never sees a half-built
     * instance.
     */
    private static volatile ActivityLogCache instance = null;

    private Context appContext;
    /**
     * Created lazily by addEntry and replaced only when it is null, shut down or terminated; it
     * keeps running after the map empties, and run just returns early.
     */
    private ScheduledExecutorService uploadExecutor;

    private ActivityLogCache(Context context) {
        // Holds the application context rather than the caller's, so the process-wide singleton
        // does not keep an Activity alive.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Double-checked locking: the context from the first call is used, and contexts passed later
     * are ignored.
     */
    static ActivityLogCache getInstance(Context context) {
        if (instance == null) {
            synchronized (ActivityLogCache.class) {
                if (instance == null) {
                    instance = new ActivityLogCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * Works on a copy, so later changes to the caller's object never reach the cache, and
     * buildPayload's "startMillis" updates never reach the caller. A null event or a JSONException
     * yields null, which addEntry treats as nothing to store.
     */
    private JSONObject prepareEvent(JSONObject event) {
        JSONObject preparedBeat = null;

        if (event != null) {
            try {
                // make a deep copy
                JSONObject copy = NBSJSONObjectInstrumentation.init(!(event instanceof JSONObject) ? event.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) event));

                // transform event type
                if (copy.has("pageEvent")) {
                    // Only events that already carry "pageEvent" are relabelled; any other event
                    // is queued with its keys unchanged.
                    copy.putOpt("pageEvent", SessionTracker.PageEvent.OnBeat.name());
                }

                preparedBeat = copy;

            } catch (JSONException ignore) {
                // ignore
            }
        }

        return preparedBeat;
    }

    synchronized void remove(String uuid) {
        if (counters.containsKey(uuid)) {
            this.counters.remove(uuid);
        }
    }

    /**
     * A second call with the same uuid replaces the earlier event and resets its count to 0, which
     * gives it a fresh run of up to 100 sends.
     */
    synchronized void addEntry(String uuid, JSONObject entry) {
        JSONObject preparedEvent = prepareEvent(entry);
        if (preparedEvent != null) {
            CounterPair<JSONObject> counterPair = new CounterPair<>(0, preparedEvent);
            counters.put(uuid, counterPair);

            if (uploadExecutor == null || uploadExecutor.isShutdown() || uploadExecutor.isTerminated()) {
                // make sure just one thread running
                uploadExecutor = Executors.newScheduledThreadPool(1);
                // First run 6000 ms after the executor is created, then every 6000 ms. Fixed-rate
                // runs on a one-thread pool never overlap, so one tick finishes posting before the
                // next builds a payload.
                uploadExecutor.scheduleAtFixedRate(new PeriodicUploader(), 6000, 6000, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Pairs an event with its send count. equals and hashCode look only at value, so two pairs
     * with equal events but different counts compare equal.
     */
    private static class CounterPair<T> {

        int count;
        final T value;

        CounterPair(int count, T value) {
            this.count = count;
            this.value = value;
        }

        /**
         * Returns the new count: a fresh entry goes from 0 to 1 on its first tick.
         */
        public synchronized int increment() {
            return count += 1;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof CounterPair) {
                CounterPair that = (CounterPair) o;
                return (that.value == this.value || (that.value != null && that.value.equals(this.value)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            return (this.value == null) ? 0 : this.value.hashCode();
        }

        @Override
        public String toString() {
            return "CounterPair{" +
                    String.valueOf(this.count) +
                    " " +
                    this.value +
                    "}";
        }
    }

    @NBSInstrumented
    private class PeriodicUploader implements Runnable {

        /**
         * Called only from run while holding the cache's lock. Returns null when the map is empty
         * or no event was collected.
         */
        private JSONObject buildPayload() {
            JSONObject data = null;

            if (!counters.isEmpty()) {
                JSONArray array = new JSONArray();

                // iterate over a snapshot, entries may be removed below
                List<String> keys = new ArrayList<>(counters.keySet());
                for (String key : keys) {
                    CounterPair<JSONObject> counterPair = counters.get(key);
                    // buildPayload runs under the cache's lock, but a missing key is still
                    // skipped here.
                    if (counterPair == null) {
                        counters.remove(key);
                        continue;
                    }

                    // Counting starts at 0. An entry is sent on ticks 1 to 100 and dropped on tick
                    // 101, when count becomes 101. That is about 100 × 6 s = 600 s after it was
                    // added.
                    int count = counterPair.increment();
                    JSONObject event = counterPair.value;
                    if (event == null) {
                        continue;
                    }

                    if (count > 100) {
                        // stop to count
                        counters.remove(key);
                        continue;
                    }

                    // Changes the cached copy in place, so each send carries the time of that tick
                    // rather than the time the event was added.
                    if (event.has("startMillis")) {
                        long now = System.currentTimeMillis();
                        try {
                            event.putOpt("startMillis", now);
                        } catch (JSONException ignore) {
                            // ignore
                        }
                    }

                    counters.put(key, counterPair);

                    int size = array.length();
                    try {
                        // Index size is the current length, so each event is appended at the end.
                        array.put(size, event);
                    } catch (JSONException ignore) {
                        // ignore
                    }
                }

                if (array.length() > 0) {
                    try {
                        data = new JSONObject();
                        data.put("data", array);
                    } catch (JSONException ignore) {
                        data = null;
                    }
                }
            }

            return data;
        }

        @Override
        public void run() {
            // Fast exit without taking the cache's lock; Hashtable.isEmpty has its own locking.
            if (counters.isEmpty()) {
                return;
            }

            // build hit info
            JSONObject payload;
            synchronized (ActivityLogCache.this) {
                payload = buildPayload();
            }
            if (payload == null) {
                return;
            }

            if (!payload.has("data")) {
                return;
            }

            // Only JSONException is caught here. By ScheduledExecutorService rules, any other
            // exception escaping run suppresses all later ticks of this executor.
            try {
                JSONArray array = payload.getJSONArray("data");

                if (AgentUtils.isNetworkAvailable(appContext)) {
                    Logger2.info("HQYAgent", ActivityInfoUploader.class, "post activity info");

                    // then post!
                    String url = AgentConfig.baseUrl + "/usingLog";
                    // A successful post leaves the events in the cache, so they are sent again on
                    // the next tick until their count passes 100.
                    RequestResult goodOrBad = HttpPoster.post(url, (!(payload instanceof JSONObject) ? payload.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) payload)));
                    if (!goodOrBad.isSuccess()) {
                        Logger2.error("HQYAgent", ActivityInfoUploader.class, goodOrBad.getErrorMessage());

                        // post failed, just save it
                        for (int i = 0; i < array.length(); i++) {
                            // Stored one event at a time under "activityInfo", not as the wrapped
                            // payload.
                            AgentUtils.saveRecord("activityInfo", array.getJSONObject(i), appContext);
                        }
                    }
                } else {
                    // save it when no network
                    for (int i = 0; i < array.length(); i++) {
                        AgentUtils.saveRecord("activityInfo", array.getJSONObject(i), appContext);
                    }
                }
            } catch (JSONException ignore) {
                // ignore
            }
        }
    }
}
