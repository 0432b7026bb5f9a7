/*
 * Static accessors that read and write single values in the app's private "my.config"
 * shared-preferences file. Each call opens the file by name, and each setter commits, which writes
 * at once, so a value is stored when the setter returns and any later getter sees it. Getters give
 * a fixed default when a key is absent. Some keys are made per record by appending an id, and a
 * few keys have only a setter in this class.
 */
package com.belvenix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;

public class UserPrefs {
    // user login status
	
	public static int getLoginState(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		// -100 comes back when login_state was never written, so callers can tell "never saved"
		// apart only if they never store -100 themselves.
		return settings.getInt("login_state", -100);
	}
	public static void setLoginState(Context ctx, int login_state) {
		SharedPreferences pre = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putInt("login_state", login_state);
		// commit returns a boolean that is ignored here, so a failed write goes unreported; the
		// same holds for every setter below.
		editor.commit();
	}

    // current user name
	public static String getUserName(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		// A missing name reads as an empty string rather than null, as with every string getter
		// here except getCflag.
		return settings.getString("user_name", "");
	}
	public static void setUserName(Context ctx, String user_name) {
		SharedPreferences pre = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		// Passing null removes the key, after which getUserName returns its empty default; the
		// other string setters act the same way.
		editor.putString("user_name", user_name);
		editor.commit();
	}
    // current user nick name
	public static String getNickName(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		return settings.getString("nick_name", "");
	}
	public static void setNickName(Context ctx, String nick_name) {
		SharedPreferences pre = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putString("nick_name", nick_name);
		editor.commit();
	}

    // current user head picture
	public static String getUserHead(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		return settings.getString("user_head", "");
	}
	public static void setUserHead(Context ctx, String user_head) {
		SharedPreferences pre = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putString("user_head", user_head);
		editor.commit();
	}
    // current user mobile
	public static String getUserMobile(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		return settings.getString("user_mobile", "");
	}
	public static void setUserMobile(Context ctx, String user_mobile) {
		SharedPreferences pre = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putString("user_mobile", user_mobile);
		editor.commit();
	}
	
	public static String getAccessToken(Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		// The key is spelled "AccessToken", unlike the lowercase keys around it, so any other
		// reader of this file must use that exact spelling.
		return settings.getString("AccessToken", "");
	}
	public static void setAccessToken(Context ctx, String access_token) {
		SharedPreferences pre = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putString("AccessToken", access_token);
		editor.commit();
	}


	public static void setChannel(Context ctx, String msg) {
		SharedPreferences pre = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		// channel is only written in this class; no getter here reads it back.
		editor.putString("channel", msg);
		editor.commit();
	}

	public static String getCflag(Context activity) {
		SharedPreferences settings = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		// Defaults to "dspd" when unset, so a fresh install reads that value instead of an empty
		// string.
		return settings.getString("cflag", "dspd");
	}
	public static void setCflag(Context activity, String msg) {
		SharedPreferences pre = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putString("cflag", msg);
		editor.commit();
	}
	
	public static void setPic(Context activity, String msg) {
		SharedPreferences pre = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		// pic, like channel, has only this setter here.
		editor.putString("pic", msg);
		editor.commit();
	}
	public static void setDuration(Context ctx, int duration) {
		SharedPreferences pre = ctx.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		// duration is stored as an int and has no getter in this class.
		editor.putInt("duration", duration);
		editor.commit();
	}

	public static int getUpdateTips(Context activity) {
		SharedPreferences settings = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		// Reads 0 when unset; setUpdateTips stores any int unchanged.
		return settings.getInt("updatetips", 0);
	}
	public static void setUpdateTips(Context activity, int msg) {
		SharedPreferences pre = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putInt("updatetips", msg);
		editor.commit();
	}


	public static String getUgcContent(Context activity,String id) {
		SharedPreferences settings = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		// Each id gets its own key by concatenation: id "42" reads "ugccontent42", and a null id
		// gives the key "ugccontentnull".
		return settings.getString("ugccontent"+id, "");
	}
	/**
	 * The parameter order is value then id, the reverse of the key's order, so swapping the two
	 * arguments writes the id under a key named after the value.
	 */
	public static void setUgcContent(Context activity, String msg,String id) {
		SharedPreferences pre = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putString("ugccontent"+id, msg);
		editor.commit();
	}

	public static String getUgcPhone(Context activity,String id) {
		SharedPreferences settings = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		// Same per-id scheme as getUgcContent, with the "ugcphone" prefix.
		return settings.getString("ugcphone"+id, "");
	}
	public static void setUgcPhone(Context activity, String msg,String id) {
		SharedPreferences pre = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putString("ugcphone"+id, msg);
		editor.commit();
	}
	public static boolean getShakeVoice(Context activity) {
		SharedPreferences settings = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		// Defaults to true, so the flag reads true until false is stored.
		return settings.getBoolean("shakevoice", true);
	}
	public static void setShakeVoice(Context activity, boolean msg) {
		SharedPreferences pre = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putBoolean("shakevoice", msg);
		editor.commit();
	}
	
/**
 * Joins the tag of each view with a trailing "#"; e.g. tags "a" and "b" give "a#b#". A null or
 * empty array stores "". A null tag is written as "null", and a null element throws before
 * anything is committed.
 */
public static void setPathIds(Context activity, View[] msg) {
		
		String pathIds = "";
		SharedPreferences pre = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		if(msg!=null && msg.length > 0){
			for(int i=0;i<msg.length;i++){
				pathIds = pathIds + msg[i].getTag();
				pathIds = pathIds + "#";
			}
		}
		editor.putString("pathids", pathIds);
		editor.commit();
	}

	public static String getAgainstContent(Context activity,String id) {
		SharedPreferences settings = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		// Same per-id scheme as the ugc keys: id "7" reads "againstcontent7".
		return settings.getString("againstcontent"+id, "");
	}
	public static void setAgainstContent(Context activity, String msg,String id) {
		SharedPreferences pre = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putString("againstcontent"+id, msg);
		editor.commit();
	}

	public static String getAgainstPhone(Context activity,String id) {
		SharedPreferences settings = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		return settings.getString("againstphone"+id, "");
	}
	/**
	 * Value first, id second, as in setAgainstContent.
	 */
	public static void setAgainstPhone(Context activity, String msg,String id) {
		SharedPreferences pre = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putString("againstphone"+id, msg);
		editor.commit();
	}
	
	
	
	public static String getVisiMei(Context activity) {
		SharedPreferences settings = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		// Reads an empty string when unset.
		return settings.getString("visimei", "");
	}
	
		
	public static void setVisiMei(Context activity, String msg) {
		SharedPreferences pre = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putString("visimei", msg);
		editor.commit();
	}
	
	public static String getShowVideoTips(Context activity) {
		SharedPreferences settings = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		// The value is stored as a string, not a boolean, so callers compare text; unset reads as
		// an empty string.
		return settings.getString("showvideotips", "");
	}
	
		
	public static void setShowVideoTips(Context activity, String msg) {
		SharedPreferences pre = activity.getSharedPreferences("my.config",
				Context.MODE_PRIVATE);
		Editor editor = pre.edit();
		editor.putString("showvideotips", msg);
		editor.commit();
	}
}
