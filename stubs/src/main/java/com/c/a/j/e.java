// Stand-in for OkGo's Response (obfuscated names): status code, body, from cache.
package com.c.a.j;

public class e<T> {
    private final int code;
    private final T body;
    private final boolean fromCache;

    public e(int code, T body, boolean fromCache) {
        this.code = code;
        this.body = body;
        this.fromCache = fromCache;
    }

    public int a() { return code; }

    public T b() { return body; }

    public boolean f() { return fromCache; }
}
