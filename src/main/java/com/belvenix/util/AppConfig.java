/*
 * Process-wide static settings: a shared object, initially null, and an app ID string.
 */
package com.belvenix.util;

public class AppConfig {
    public  static  com.tencent.tauth.c_2 tencent = null;
    public static String appId = "YOUR_QQ_APP_ID";
}
