// Stand-in for OkGo's CacheMode (obfuscated name).
package com.c.a.b;

public enum b_2 {
    NO_CACHE, DEFAULT, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST
}
