// Stand-in for OkGo's CacheMode under the name ApiRequests imports: the same constants as com.c.a.b.b_2.
package com.http.request.cache;

import com.c.a.b.b_2;

public final class CacheMode {
    public static final b_2 NO_CACHE = b_2.NO_CACHE;
    public static final b_2 FIRST_CACHE_THEN_REQUEST = b_2.FIRST_CACHE_THEN_REQUEST;
}
