package com.mj.sdk.playsdk.util;

import org.json.JSONObject;

import java.util.Map;

public class JsonUtils {
    /** The map as a JSON object of strings. */
    public static String toJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
