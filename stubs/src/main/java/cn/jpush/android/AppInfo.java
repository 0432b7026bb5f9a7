// Stand-in for the JPush SDK's internal app-info provider (no device/app data collected).
package cn.jpush.android;

import org.json.JSONObject;

public class AppInfo {
    public static Object getInfo() {
        return new JSONObject();
    }
}
