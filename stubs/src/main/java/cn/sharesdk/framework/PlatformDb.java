// Stand-in for ShareSDK's stored account data of a platform (one fixed stand-in account per platform).
package cn.sharesdk.framework;

public class PlatformDb {
    String platformName;

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return "standin-" + platformName;
    }

    public String getUserName() {
        return platformName + " user";
    }

    public String getUserIcon() {
        return "";
    }
}
