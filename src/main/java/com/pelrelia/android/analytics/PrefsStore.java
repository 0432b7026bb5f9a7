/*
 * Wraps one private SharedPreferences file as a process-wide singleton, for typed reads and writes
 * by the analytics code. Each put method opens an editor, sets a single key and commits it.
 */
package com.pelrelia.android.analytics;

import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings("all")
final class PrefsStore {

    private volatile static PrefsStore instance;

    private final SharedPreferences prefs;

    private PrefsStore(Context context) {
        this.prefs = context.getSharedPreferences("HqyAnalytics_SharedPref", Context.MODE_PRIVATE);
    }

    /**
     * Uses double-checked locking on the volatile field, and passes the application context so the
     * shared instance holds no Activity.
     */
    static PrefsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        // commit writes synchronously, so the value is on disk when the method returns, at the
        // cost of blocking the calling thread.
        editor.commit();
    }

    void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * Getters return defValue when the key is absent. A key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
}
