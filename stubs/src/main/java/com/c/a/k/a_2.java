// Stand-in for OkGo's GetRequest (obfuscated name): params go into the query.
package com.c.a.k;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class a_2 extends com.c.a.k.a.d<Object, a_2> {
    public a_2(String url) { super(url, "GET"); }

    @Override
    protected Request.Builder build() {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (java.util.Map.Entry<String, String> p : params.entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
        return new Request.Builder().url(u.build()).get();
    }
}
