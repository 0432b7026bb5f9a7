/*
 * Starts an external player activity by explicit component name and packs everything it reads into
 * Intent extras. launchVideo puts one URI into all three quality slots. launchImage adds a JSON
 * description of the image built with JsonUtils. Both tag the request with this app's package name
 * and its label from getAppLabel. If the target component is absent, startActivity throws
 * ActivityNotFoundException to the caller, and AppInstaller.isInstalled can be used to check
 * beforehand.
 */
package com.mj.sdk.playsdk.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;

public class PlayerLauncher {
	
	/**
	 * 播放视频
	 * @param context
	 * @param uri
	 * @param title
	 */
	public static void launchVideo(Context context, String uri, String title) {
		// Every extra except from_where is put as a String, even numeric ones such as res_type, so
		// the receiver must read them with getString; from_where is an int.
		Bundle bunder = new Bundle();
		bunder.putString("from_module", context.getPackageName());
		bunder.putString("fromAppName", getAppLabel(context));
		bunder.putInt("from_where", 1);
		bunder.putString("Type", "Movie");
		bunder.putString("pagetype", "P_album_detail");
		bunder.putString("frompage", "");
		bunder.putString("resid", "");
		bunder.putString("res_ID", "1");
		bunder.putString("res_title", title);
		bunder.putString("res_type", "7");
		bunder.putString("typeid", "7");
		bunder.putString("MainViewAngle", "0");
		bunder.putString("is_panorama", "1");
		bunder.putString("is_live", "false");
		bunder.putString("is360Hd", "2");
		bunder.putString("isOnline", "1");
		bunder.putString("dimension", "2D");
		// The same URI fills the gd, sd and hd slots, so whichever quality the player picks, it
		// plays the same source.
		bunder.putString("gd_playurl", uri);
		bunder.putString("sd_playurl", uri);
		bunder.putString("hd_playurl", uri);
		bunder.putString("playback_id", "");
		Intent intent = new Intent();
		intent.putExtras(bunder);
		ComponentName name = new ComponentName("com.cyveto.mj",
												"com.cyveto.mj.pubblico.activity.MainActivityGroup");
		intent.setComponent(name);
		// Unlike AppInstaller.installApk, no NEW_TASK flag is added, so the context passed in is
		// used as an Activity context.
		intent.setAction(Intent.ACTION_VIEW);		
		context.startActivity(intent);
	}
	
	/**
	 * 播放图片
	 * @param context
	 * @param uri
	 * @param title
	 */
	public static void launchImage(Context context, String uri, String title) {
		HashMap<String, String> json = new HashMap<String, String>();
		Bundle bunder = new Bundle();
		bunder.putString("from_module", context.getPackageName());
		bunder.putString("fromAppName", getAppLabel(context));
		bunder.putInt("from_where", 1);
		bunder.putString("Type", "SingleImage");
		bunder.putString("isOnline", "1");
		bunder.putString("dimension", "2D");			
		// The title becomes the file name, e.g. title "sky" gives .../download/image/sky.jpg.
		bunder.putString("localpath", "file:///storage/emulated/0/mojing/download/image/" + title + ".jpg");
		bunder.putString("image_online_play_url", uri);
			bunder.putString("image_logourl", "");
		// A second copy of the image fields, serialised to JSON for image_json_data; res_type 3
		// matches the extra set below.
		json.put("res_id", "1");
		json.put("res_download_url", uri); 
		json.put("res_filesize", "5.0"); 
		json.put("res_thumb", ""); 
		json.put("res_title", title); 
		json.put("res_type", "3");
		bunder.putString("image_json_data", JsonUtils.toJson(json));
		
		bunder.putString("res_ID", "");
		bunder.putString("res_title", title);
		bunder.putString("res_type", "3");
		bunder.putString("MainViewAngle", "0");				
		bunder.putString("playback_id", "");
		Intent intent = new Intent();
		intent.putExtras(bunder);
		ComponentName name = new ComponentName("com.cyveto.mj",
												"com.cyveto.mj.pubblico.activity.MainActivityGroup");
		intent.setComponent(name);
		intent.setAction(Intent.ACTION_VIEW);		
		context.startActivity(intent);
	}

	// 获取App 名称
	public static String getAppLabel(Context context) {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = context.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		// The label comes from the package manager for this app's own ApplicationInfo; the
		// CharSequence result is cast to String.
		return (String) packageManager.getApplicationLabel(applicationInfo);
	}
}
