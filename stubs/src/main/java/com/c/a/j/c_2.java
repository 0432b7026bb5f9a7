// Stand-in for OkGo's HttpParams (obfuscated names).
package com.c.a.j;

import java.util.LinkedHashMap;

public class c_2 {
    public final LinkedHashMap<String, String> map = new LinkedHashMap<>();

    public void a(String key, String value) { map.put(key, value); }
}
