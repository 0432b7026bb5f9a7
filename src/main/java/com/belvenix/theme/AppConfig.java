/*
 * Holds app-wide settings as public static, non-final fields, so any class can read or reassign
 * them. Each field starts at the initial value assigned here.
 */
package com.belvenix.theme;

/*
* 全局配置类
* */
public class AppConfig {

    public static String sessionKey="";

    /** 主题颜色值 */
    public static String themeColor="#1F84EC";

    public static String commentCount="";

    public static String appId = "APP001";

    public static int commentLevel = 1;

    public static int praiseLevel = 1;

    public static int pageSizeDefault = 1;

    public static int cacheMode = 0;

    public static int debugFlag=0;




}
