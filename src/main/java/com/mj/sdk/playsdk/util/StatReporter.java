/*
 * Turns SDK viewing states into event labels for b_2. Each report method passes one label to b_2.a
 * and then calls b_2.a with the Context. Each stop method does the same through b_2.b. Modes map
 * 0, 1 and 2 to half, full and double. The last two methods instead send a JSON map that carries
 * an sdkVersion of 1.0.
 */
package com.mj.sdk.playsdk.util;

import android.content.Context;

import com.cyveto.mojing.b_2;
import com.mj.sdk.playsdk.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class StatReporter {

	// 上报进入视频模式
	public static void reportVideoMode(Context context, int mode){
		// Any mode other than 0, 1 or 2 sends no label, but the Context call below still runs.
		switch (mode) {
		case 0:
			b_2.a("half_video");
			break;
		case 1:
			b_2.a("full_video");
			break;
		case 2:
			b_2.a("double_video");
			break;
		default:
			break;
		}
		// 执行打点
		b_2.a(context);
	}
	
	// 上报退出视频模式
	public static void stopVideoMode(Context context, int mode){
		// Uses the same mode-to-label mapping as reportVideoMode, sent through b_2.b.
		switch (mode) {
		case 0:
			b_2.b("half_video");
			break;
		case 1:
			b_2.b("full_video");
			break;
		case 2:
			b_2.b("double_video");
		default:
			break;
		}
		// 执行打点
		b_2.b(context);	
	}
	
	// 上报进入图片模式
	public static void reportPicMode(Context context, int mode){
		switch (mode) {
		case 0:
			b_2.a("half_pic");
			break;
		case 1:
			b_2.a("full_pic");
			break;
		case 2:
			b_2.a("double_pic");
		default:
			break;
		}
		// 执行打点
		b_2.a(context);	
	}
	
	// 上报退出图片模式
	public static void stopPicMode(Context context, int mode){
		switch (mode) {
		case 0:
			b_2.b("half_pic");
			break;
		case 1:
			b_2.b("full_pic");
			break;
		case 2:
			b_2.b("double_pic");
		default:
			break;
		}
		// 执行打点
		b_2.b(context);	
	}

	// 上报进入 putInMojing
	public static void reportPutInMojing(Context context, boolean isVideo){
		// isVideo only picks the _video or _pic suffix; the Context call runs in both cases.
		if(isVideo){
			b_2.a("putInMojing_video");
		} else {
			b_2.a("putInMojing_pic");
		}
		// 执行打点
		b_2.a(context);	
	}
	
	// 上报退出 putInMojing
	public static void stopPutInMojing(Context context, boolean isVideo){
		if(isVideo){
			b_2.b("putInMojing_video");
		} else {
			b_2.b("putInMojing_pic");
		}
		// 执行打点
		b_2.b(context);	
	}

	// 上报进入 changeMojing
	public static void reportChangeMojing(Context context, boolean isVideo){
		if(isVideo){
			b_2.a("changeMojing_video");
		} else {
			b_2.a("changeMojing_pic");
		}
		// 执行打点
		b_2.a(context);	
	}
	// 上报退出 changeMojing
	public static void stopChangeMojing(Context context, boolean isVideo){
		if(isVideo){
			b_2.b("changeMojing_video");
		} else {
			b_2.b("changeMojing_pic");
		}
		// 执行打点
		b_2.b(context);	
	}
	
	//统计视频播放
	public static void reportVideoView(String title, String URL, 
			String vvtype, String utime3, String ptime, String sceenType, String resType) {
		// Every argument goes in as a string under a fixed key, then is serialised with JsonUtils
		// and passed with "VV", "2" and fixed remaining arguments.
		Map<String, String> json = new HashMap<String, String>();
		json.put("title", title); 
		json.put("URL", URL); 
		json.put("vvtype", vvtype); 
		json.put("utime3", utime3); 
		json.put("ptime", ptime); 
		json.put("sceenType", sceenType); 
		json.put("resType", resType); 
		json.put("sdkVersion", "1.0"); 

		b_2.a("VV", "2", JsonUtils.toJson(json), 0.0f, "", 0.0f);

	}
	
	
	// 打点事件统计
	public static void reportEvent(String value_label, HashMap<String, String> map) {
		// Adds sdkVersion to the caller's own map before serialising it, and passes
		// AppConfig.appId where reportVideoView uses a fixed "2".
		map.put("sdkVersion", "1.0");
		b_2.a(value_label, AppConfig.appId,
				JsonUtils.toJson(map), 0.0f, "", 0.0f);
	}
}
