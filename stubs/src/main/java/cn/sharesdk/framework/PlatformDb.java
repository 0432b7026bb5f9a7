// Stand-in for ShareSDK's stored account data of a platform (empty: nobody signs in).
package cn.sharesdk.framework;

public class PlatformDb {
    String platformName;

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
