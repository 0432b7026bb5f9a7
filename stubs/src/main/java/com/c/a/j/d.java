// Stand-in for OkGo's Progress (obfuscated names): fraction, total size, current size, speed.
package com.c.a.j;

public class d {
    public float f;
    public long g;
    public long h;
    public long i;
}
