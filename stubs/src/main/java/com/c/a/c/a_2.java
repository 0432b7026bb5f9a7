// Stand-in for OkGo's AbsCallback (obfuscated names): start, success, cache success, error, finish, progress, convert.
package com.c.a.c;

import com.c.a.j.d;
import com.c.a.j.e;

public abstract class a_2<T> {
    /** Converts the raw response on the network thread. */
    public abstract T a(okhttp3.Response response) throws Throwable;

    /** Before the request. */
    public void a(com.c.a.k.a.d<T, ? extends com.c.a.k.a.d> request) {}

    public void a(e<T> response) {}

    public void c(e<T> response) {}

    public void b(e<T> response) {}

    public void a(d progress) {}

    /** After success or error. */
    public void a() {}
}
