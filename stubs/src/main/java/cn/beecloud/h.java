// Stand-in for BeeCloud's (obfuscated) SDK settings: keeps the app id and secret, there is no BeeCloud server.
package cn.beecloud;

public class h {
    static String appId;
    static String appSecret;

    public static void a(String id, String secret) {
        appId = id;
        appSecret = secret;
    }
}
