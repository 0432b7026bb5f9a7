// Stand-in for OkGo's Request base (obfuscated names): tag, cache key and mode, headers, params,
// then execution on OkHttp with callbacks on the main thread.
package com.c.a.k.a;

import com.c.a.b.b_2;
import com.c.a.j.e;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class d<T, R extends d> {
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();
    protected final String url;
    private final String method;
    private Object tag;
    private String cacheKey;
    private b_2 cacheMode = b_2.NO_CACHE;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected d(String url, String method) {
        this.url = url;
        this.method = method;
        cacheKey = url;
    }

    protected abstract Request.Builder build();

    public R a(Object tag) { this.tag = tag; return (R) this; }

    public R a(String cacheKey) { this.cacheKey = cacheKey; return (R) this; }

    public R a(b_2 cacheMode) { this.cacheMode = cacheMode; return (R) this; }

    public R a(String key, String value) { headers.put(key, value); return (R) this; }

    public R a(String key, String value, boolean... isReplace) { if (key != null && value != null) params.put(key, value); return (R) this; }

    public String a() { return method; }

    public String d() { return url; }

    public Object f() { return tag; }

    public void a(final com.c.a.c.a_2<T> callback) {
        final com.c.a.a_2 go = com.c.a.a_2.a();
        callback.a(this);
        Request.Builder builder = build().tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) builder.header(h.getKey(), h.getValue());
        final Request request = builder.build();
        final String cached = cacheMode == b_2.NO_CACHE ? null : CACHE.get(cacheKey);
        go.b().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                deliverCache(request, cached, callback);
                go.c().post(() -> { callback.b(new e<T>(-1, null, false)); callback.a(); });
            }

            @Override
            public void onResponse(Call call, Response response) {
                deliverCache(request, cached, callback);
                int code = response.code();
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + code);
                    String text = response.body().string();
                    final T body = callback.a(withBody(request, code, text));
                    if (cacheMode != b_2.NO_CACHE) CACHE.put(cacheKey, text);
                    go.c().post(() -> { callback.a(new e<T>(code, body, false)); callback.a(); });
                } catch (Throwable t) {
                    go.c().post(() -> { callback.b(new e<T>(code, null, false)); callback.a(); });
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverCache(Request request, String cached, final com.c.a.c.a_2<T> callback) {
        if (cached == null || cacheMode != b_2.FIRST_CACHE_THEN_REQUEST) return;
        try {
            final T body = callback.a(withBody(request, 200, cached));
            com.c.a.a_2.a().c().post(() -> callback.c(new e<T>(200, body, true)));
        } catch (Throwable ignored) {
        }
    }

    private static Response withBody(Request request, int code, String text) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(ResponseBody.create(MediaType.parse("application/json"), text)).build();
    }
}
