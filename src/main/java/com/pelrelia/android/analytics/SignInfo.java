package com.pelrelia.android.analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the md5 and sha1 strings of one signature.
 */
final class SignInfo {

    final String md5;
    final String sha1;

    SignInfo(String md5, String sha1) {
        this.md5 = md5;
        this.sha1 = sha1;
    }

    /**
     * A null value leaves that key out of the JSON.
     */
    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("md5", md5);
            json.put("sha1", sha1);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
