// Stand-in for OkGo's HttpsUtils (obfuscated name): the platform's default trust.
package com.c.a.h;

public class a_2 {
    public static javax.net.ssl.SSLSocketFactory a() {
        return (javax.net.ssl.SSLSocketFactory) javax.net.ssl.SSLSocketFactory.getDefault();
    }
}
