/*
 * Persists server-driven integer flags in one SharedPreferences file held in static fields.
 * getInstance stores the latest context, opens the file on the first call that has a non-null
 * context, and returns the single instance. Each setter writes one key and commits it
 * synchronously. Each getter reads its key with a default: 1 for the first four flags and 0 for
 * the wm flags. Getters and setters require that getInstance has already run with a non-null
 * context.
 */
package com.mj.sdk.playsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PermissionPrefs {
    /**
     * Opened once and then reused; a later context passed to getInstance replaces context but not
     * prefs or editor.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    private static Context context;

    private static String PREFS_NAME = "cn.mojing.playsdk";

    private static PermissionPrefs instance = new PermissionPrefs();


    public static PermissionPrefs getInstance(Context context) {
        PermissionPrefs.context = context;

        if (prefs == null && PermissionPrefs.context != null) {
            // Runs only while prefs is still null, so the file and editor from the first
            // successful call serve every later caller.
            prefs = PermissionPrefs.context.getSharedPreferences(PREFS_NAME, Context.MODE_APPEND | Context.MODE_MULTI_PROCESS);
            editor = prefs.edit();
        }

        return PermissionPrefs.instance;
    }


    /**
     * 设置SDK权限
     *
     * @param permission
     */
    public void setSdkPermission(int permission) {
        editor.putInt("sdk_permission", permission);
        // commit() writes synchronously, so the value is stored before ConfigHandler goes on to
        // notifyResult.
        editor.commit();
    }

    /**
     * 获取SDK权限
     *
     * @return
     */
    public int getSdkPermission() {
        // Defaults to 1 when nothing has been saved, the same fallback ConfigHandler writes for an
        // empty status_sdk.
        return prefs.getInt("sdk_permission", 1);
    }

    /**
     * 设置横幅广告是否展示
     *
     * @param bShow
     */
    public void setShowBanner(int bShow) {
        editor.putInt("is_show_banner", bShow);
        editor.commit();
    }

    /**
     * 获取横幅广告是否展示
     *
     * @return
     */
    public int getShowBanner() {
        return prefs.getInt("is_show_banner", 1);
    }

    /**
     * 设置是否显示支付按钮
     */
    public void setShowPayButton(int isShow){
        editor.putInt("is_show_pay_button",isShow);
        editor.commit();
    }

    /**
     * 获取是否显示支付按钮
     * @return
     */
    public int getShowPayButton(){
        return prefs.getInt("is_show_pay_button",1);
    }


    /**
     * 设置是否支持双屏播放
     * @param bShow
     */
    public void setSupportDoublePlay(int bShow){
        editor.putInt("is_support_double_play",bShow);
        editor.commit();
    }

    /**
     * 获取是否支持双屏播放
     * @return
     */
    public int getSupportDoublePlay(){
        return prefs.getInt("is_support_double_play",1);
    }

    /**
     * 获取wm版本标识
     * @return
     */
    public int getWmVersion(){
        // Defaults to 0, matching what ConfigHandler stores when status_wm_version is absent or
        // empty.
        return prefs.getInt("is_wm_version",0);
    }

    /**
     * 设置wm版本标识
     */
    public void setWmVersion(int value){
        // Stored under is_wm_version, a key name that differs from the server's status_wm_version
        // field.
        editor.putInt("is_wm_version",value);
        editor.commit();
    }

    /**
     * 获取wm logo标识
     * @return
     */
    public int getWmLogo(){
        return prefs.getInt("is_wm_logo",0);
    }

    /**
     * 设置wm logo标识
     */
    public void setWmLogo(int value){
        editor.putInt("is_wm_logo",value);
        editor.commit();
    }

    /**
     * 获取wm加载中标识
     * @return
     */
    public int getWmLoading(){
        return prefs.getInt("is_wm_loading",0);
    }

    /**
     * 设置wm加载中标识
     */
    public void setWmLoading(int value){
        editor.putInt("is_wm_loading",value);
        editor.commit();
    }
}
