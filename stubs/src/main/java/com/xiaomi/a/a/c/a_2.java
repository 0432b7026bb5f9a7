// Stand-in for the MiPush SDK's (obfuscated) logger interface.
package com.xiaomi.a.a.c;

public interface a_2 {
    void a(String content);

    void a(String content, Throwable t);
}
