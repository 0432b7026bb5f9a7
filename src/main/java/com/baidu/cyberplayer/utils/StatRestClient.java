package com.baidu.cyberplayer.utils;

import android.content.Context;

import org.json.JSONObject;

/** Play statistics; no stat server is configured, so there is no client to report to. */
public class StatRestClient {
    public static StatRestClient getInstance(Context context) {
        return null;
    }

    public void reportPrepared(String url, JSONObject extra) {
    }

    public void reportSeek(String url, JSONObject extra) {
    }

    public void reportPause(String url) {
    }

    public void reportCompletion(String url, JSONObject extra) {
    }

    public void reportError(String url, int what, String extra) {
    }
}
