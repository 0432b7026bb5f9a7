// Stand-in for BeeCloud's (obfuscated) result base type.
package cn.beecloud.a;

public interface b_2 {
}
