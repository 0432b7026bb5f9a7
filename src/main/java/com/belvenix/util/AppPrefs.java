/*
 * Stores and reads app settings, tokens and user profile fields as key/value pairs in the private
 * SharedPreferences file "my.config". Each setter opens that file, edits one key and calls
 * commit(), which writes before returning and whose boolean result is ignored. Each getter returns
 * the stored value, or a default chosen per key when the key was never written. The helpers
 * prefs() and put() near the end do the same in shorter form, and several methods there write the
 * same keys as the older setters, so values saved through either one read back identically.
 */
package com.belvenix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * 应用配置文件封装工具类
 */
public class AppPrefs {
	
	
	/**
	 * Returns 0 when no expiry has been saved; setExpiresIn also writes this key.
	 */
	public static int getExpiresTime(Context context){
		return context.getSharedPreferences("my.config", Context.MODE_PRIVATE)
				.getInt("ExpiresTime",0);
	}
	/**
	 * Because commit() finishes the write before returning, the value is already stored when this
	 * method returns.
	 */
	public static void setExpiresTime(Context context,int time) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("ExpiresTime",time);
		editor.commit();
	}
	
	/**
	 * Stored under "AccessToken"; getAccessToken further down reads it back, with "" as the
	 * default.
	 */
	public static void setAccessToken(Context context, String AccessToken) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("AccessToken", AccessToken);
		editor.commit();
	}
	
	/**
	 * Returns "" rather than null when no refresh token was stored, so callers test with
	 * isEmpty().
	 */
	public static String getRefreshToken(Context context) {
		return context.getSharedPreferences("my.config", Context.MODE_PRIVATE)
				.getString("RefreshToken", "");
	}

	public static void setRefreshToken(Context context, String refreshToken) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("RefreshToken", refreshToken);
		editor.commit();
	}
	
	public static String getDeviceToken(Context context) {
		return context.getSharedPreferences("my.config", Context.MODE_PRIVATE)
				.getString("DeviceToken", "");
	}

	public static void setDeviceToken(Context context, String DeviceToken) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("DeviceToken", DeviceToken);
		editor.commit();
	}
	
	/**
	 * "newToken" is its own key and is independent of "AccessToken".
	 */
	public static String getNewToken(Context context) {
		return context.getSharedPreferences("my.config", Context.MODE_PRIVATE)
				.getString("newToken", "");
	}

	public static void setNewToken(Context context, String newToken) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("newToken", newToken);
		editor.commit();
	}
	
	public static String getDeviceUid(Context context) {
		return context.getSharedPreferences("my.config", Context.MODE_PRIVATE)
				.getString("DeviceUid", "");
	}

	public static void setDeviceUid(Context context, String deviceUid) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("DeviceUid", deviceUid);
		editor.commit();
	}
	
	/**
	 * getUid reads this same "newUid" key, and setUid writes it, so the two pairs share one value.
	 */
	public static String getNewUid(Context context) {
		return context.getSharedPreferences("my.config", Context.MODE_PRIVATE)
				.getString("newUid", "");
	}

	public static void setNewUid(Context context, String newUid) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("newUid", newUid);
		editor.commit();
	}
	
	public static void setPic(Context context, String pic) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("pic", pic);
		editor.commit();
	}
	
	public static void setChannel(Context context, String channel) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("channel", channel);
		editor.commit();
	}
	
	/**
	 * Unlike most string getters here, this one returns null when unset, so callers must
	 * null-check. setAddressJson writes "addressJson", which is a different key that this getter
	 * does not see.
	 */
	public static String getAddress(Context context) {
		return context.getSharedPreferences("my.config", Context.MODE_PRIVATE)
				.getString("Address", null);
	}

	public static void setAddress(Context context, String address) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("Address", address);
		editor.commit();
	}
	
	/**
	 * Returns null when unset; setUserInfoJson writes "userInfoJson", which is a separate key.
	 */
	public static String getUserInfo(Context context) {
		return context.getSharedPreferences("my.config", Context.MODE_PRIVATE)
				.getString("userInfo", null);
	}

	public static void setUserInfo(Context context, String userInfo) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("userInfo", userInfo);
		editor.commit();
	}
	

	/**
	 * setCutvUserName also writes "user_name", so its value shows up here.
	 */
	public static String getUserName(Context context) {
		return context.getSharedPreferences("my.config",
				Context.MODE_PRIVATE).getString("user_name", "");
	}

	public static void setUserName(Context context, String userName) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("user_name", userName);
		editor.commit();
	}
	public static String getNickName(Context context) {
		return context.getSharedPreferences("my.config",
				Context.MODE_PRIVATE).getString("nick_name", "");
	}

	public static void setNickName(Context context, String nick) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("nick_name", nick);
		editor.commit();
	}
	/**
	 * setMobile writes this same "user_mobile" key.
	 */
	public static String getUserMobile(Context context) {
		return context.getSharedPreferences("my.config",
				Context.MODE_PRIVATE).getString("user_mobile", "");
	}

	public static void setUserMobile(Context context, String userMobile) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("user_mobile", userMobile);
		editor.commit();
	}
	
	/**
	 * setAvatarUrl writes this same "user_head" key.
	 */
	public static String getUserHead(Context context) {
		return context.getSharedPreferences("my.config",
				Context.MODE_PRIVATE).getString("user_head", "");
	}

	public static void setUserHead(Context context, String userHead) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("user_head", userHead);
		editor.commit();
	}
	
	
	/**
	 * Returns 0 when never set.
	 */
	public static int getUpdateTips(Context context) {
		return context.getSharedPreferences("my.config",
				Context.MODE_PRIVATE).getInt("updatetips", 0);
	}

	public static void setUpdateTips(Context context, int updateTips) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("updatetips", updateTips);
		editor.commit();
	}
	public static String getVisimei(Context context) {
		return context.getSharedPreferences("my.config",
				Context.MODE_PRIVATE).getString("visimei", "");
	}
	
	public static void setVisimei(Context context, String visimei) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("visimei", visimei);
		editor.commit();
	}
	
	public static void setSignStatus(Context context, String SignStatus) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("signstatus", SignStatus);
		editor.commit();
	}
	
	/**
	 * The status is kept as a string; "0" is returned when nothing was stored.
	 */
	public static String getSignStatus(Context context) {
		return context.getSharedPreferences("my.config",Context.MODE_PRIVATE).getString("signstatus", "0");
	}
	public static void setCredits(Context context, String Credits) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("credits", Credits);
		editor.commit();
	}
	
	/**
	 * Credits are stored as text and are not parsed here; the default is "0".
	 */
	public static String getCredits(Context context) {
		return context.getSharedPreferences("my.config",Context.MODE_PRIVATE).getString("credits", "0");
	}
	public static void setLoginState(Context context, int loginState) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("login_state", loginState);
		editor.commit();
	}
	
	/**
	 * Returns -100 when no login state has been stored.
	 */
	public static int getLoginState(Context context) {
		return context.getSharedPreferences("my.config",Context.MODE_PRIVATE).getInt("login_state", -100);
	}
	
	/**
	 * Falls back to a fixed literal when no flag has been stored.
	 */
	public static String getCflag(Context context) {
		return context.getSharedPreferences("my.config",Context.MODE_PRIVATE).getString("cflag", "dspd");
	}
	
	public static void setCflag(Context context, String cflag) {
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("cflag", cflag);
		editor.commit();
	}
	
	public static void setDuration(Context context,int duration){
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("duration", duration);
		editor.commit();
	}
	
	/**
	 * The key is the prefix plus wid, so each wid gets its own entry: wid "7" gives
	 * "againstcontent7". A null wid becomes "againstcontentnull" by string concatenation.
	 * getAgainstContent must be passed the same wid to read the value back.
	 */
	public static void setAgainstContent(Context context, String mes,String wid){
		String key = "againstcontent"+wid;
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, mes);
		editor.commit();
	}
	
	public static String getAgainstContent(Context context, String wid){
		String key = "againstcontent"+wid;
		return context.getSharedPreferences("my.config",
				Context.MODE_PRIVATE).getString(key, "");
	}
	
	/**
	 * Uses the same per-wid key scheme, with the prefix "againstphone".
	 */
	public static void setAgainstPhone(Context context, String phone,String wid){
		String key = "againstphone"+wid;
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, phone);
		editor.commit();
	}
	
	public static String getAgainstPhone(Context context, String wid){
		String key = "againstphone"+wid;
		return context.getSharedPreferences("my.config",
				Context.MODE_PRIVATE).getString(key, "");
	}
	
	public static void setShowVideoTips(Context context,String tips){
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("showvideotips", tips);
		editor.commit();
	}
	
	public static String getShowVideoTips(Context context){
		return context.getSharedPreferences("my.config",
				Context.MODE_PRIVATE).getString("showvideotips", "");
	}
	
	public static void setShakeVoice(Context context,boolean isvoice){
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("shakevoice", isvoice);
		editor.commit();
	}
	
	/**
	 * Defaults to true, so the setting counts as on until false has been stored.
	 */
	public static boolean getShakeVoice(Context context){
		return context.getSharedPreferences("my.config",
				Context.MODE_PRIVATE).getBoolean("shakevoice", true);
	}
	
	/**
	 * Appends each view's tag followed by "#": tags "a" and "b" give "a#b#". A null or empty array
	 * stores "". A null tag is appended as the text "null", and a null element throws
	 * NullPointerException at getTag().
	 */
	public static void setPathIds(Context context,View[] ids){
		SharedPreferences preferences = context.getSharedPreferences(
				"my.config", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		String cont = "";
		if(ids != null && ids.length>0){
			for (int i = 0; i < ids.length; i++) {
				cont = cont+ids[i].getTag();
				cont = cont+"#";
			}
		}
		editor.putString("pathids", cont);
		editor.commit();
	}

	/**
	 * Returns the same "my.config" file that every method in this class uses.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("my.config", Context.MODE_PRIVATE);
	}

	/**
	 * Chains edit, putString and commit in one expression; the commit result is ignored.
	 */
	private static void put(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static String getAccessToken(Context context) {
		return prefs(context).getString("AccessToken", "");
	}

	public static String getUid(Context context) {
		return prefs(context).getString("newUid", "");
	}

	public static void setUid(Context context, String uid) {
		put(context, "newUid", uid);
	}

	public static void setMobile(Context context, String mobile) {
		put(context, "user_mobile", mobile);
	}

	public static void setAvatarUrl(Context context, String url) {
		put(context, "user_head", url);
	}

	/**
	 * Delegates to setExpiresTime, so the value lands in "ExpiresTime" and getExpiresTime reads
	 * it.
	 */
	public static void setExpiresIn(Context context, int seconds) {
		setExpiresTime(context, seconds);
	}

	public static String getCutvToken(Context context) {
		return prefs(context).getString("cutvToken", "");
	}

	public static void setCutvToken(Context context, String token) {
		put(context, "cutvToken", token);
	}

	/**
	 * Returns -1 when no id has been saved; this id is stored as an int, unlike the string uid
	 * keys.
	 */
	public static int getCutvUid(Context context) {
		return prefs(context).getInt("cutvUid", -1);
	}

	public static void setCutvUid(Context context, int uid) {
		prefs(context).edit().putInt("cutvUid", uid).commit();
	}

	/**
	 * Writes "user_name", the same entry that setUserName and getUserName use.
	 */
	public static void setCutvUserName(Context context, String name) {
		setUserName(context, name);
	}

	public static void setAddressJson(Context context, String json) {
		put(context, "addressJson", json);
	}

	public static void setUserInfoJson(Context context, String json) {
		put(context, "userInfoJson", json);
	}
}
