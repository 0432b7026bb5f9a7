// Stand-in for OkGo's StringConvert (obfuscated name).
package com.c.a.d;

import okhttp3.Response;

public class b_2 {
    public String b(Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }
}
