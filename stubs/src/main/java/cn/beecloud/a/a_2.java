// Stand-in for BeeCloud's (obfuscated) result callback.
package cn.beecloud.a;

public interface a_2 {
    void a(b_2 result);
}
