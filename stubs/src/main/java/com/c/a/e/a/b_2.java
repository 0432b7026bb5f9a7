// Stand-in for OkGo's DBCookieStore (obfuscated name): cookies by host, kept for the process.
package com.c.a.e.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class b_2 {
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public b_2(Context context) {}

    public synchronized void save(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> host = cookies.get(url.host());
        if (host == null) cookies.put(url.host(), host = new HashMap<>());
        for (Cookie c : list) host.put(c.name(), c);
    }

    public synchronized List<Cookie> load(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        Map<String, Cookie> host = cookies.get(url.host());
        if (host != null)
            for (Cookie c : host.values()) if (c.expiresAt() > System.currentTimeMillis()) out.add(c);
        return out;
    }
}
