// Stand-in for OkGo 3.x (com.lzy.okgo.OkGo) under the obfuscated names the app calls.
package com.c.a;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private Application context;
    private OkHttpClient client = new OkHttpClient();
    private int retryCount;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static a_2 a() { return INSTANCE; }

    /** GET request. */
    public static com.c.a.k.a_2 a(String url) { return new com.c.a.k.a_2(url); }

    /** POST request. */
    public static com.c.a.k.b_2 b(String url) { return new com.c.a.k.b_2(url); }

    public a_2 a(Application app) { context = app; return this; }

    public a_2 a(OkHttpClient okHttpClient) { client = okHttpClient; return this; }

    public a_2 a(int retry) { retryCount = retry; return this; }

    public OkHttpClient b() { return client; }

    public Handler c() { return handler; }
}
