package com.mj.sdk.playsdk.config;

/** Where the SDK asks for its permissions and downloads the companion app, and the signing key. */
public class DownloadConfig {
    /** When true the merchant id and key come from the manifest meta-data. */
    public static boolean debug = false;
    public static String appSecret = "1";
    public static String apiUrl = "http://playsdk.mojing.example/api/playsdk/config";
    public static String downloadUrl = "http://playsdk.mojing.example/download/mjvrdev.apk";
}
