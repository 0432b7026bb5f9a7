package com.neusoft.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.neusoft.sdk.util.Const;
import com.neusoft.sdk.util.DeviceInfoUtil;
import com.neusoft.sdk.util.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Stores the session's static device and app data as the userInfo row of the current indexID.
 */
public class GetStaticDateThread extends Thread {
	private final Context context;
	private final long time;

	public GetStaticDateThread(Context context, long time) {
		this.context = context;
		this.time = time;
	}

	@Override
	public void run() {
		try {
			SharedPreferences pref = context.getSharedPreferences(Const.SHARED_PREF, Context.MODE_PRIVATE);
			JSONObject info = new JSONObject();
			info.put("sid", NeuDispatcher.getInstance().sessionID);
			info.put("ti", time);
			info.put("udid", new DeviceInfoUtil(context).getUdidNew());
			info.put("acc", DataCore.getInstance().getUsername(context));
			info.put("appId", Utils.nvl(pref.getString(Const.APP_ID, "")));
			info.put("ch", Utils.nvl(pref.getString(Const.CHANNEL, "")));
			info.put("pkg", context.getPackageName());
			info.put("av", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			info.put("os", "Android " + Build.VERSION.RELEASE);
			info.put("mo", Build.MODEL);
			ArrayList<JSONObject> list = new ArrayList<JSONObject>();
			list.add(info);
			DBOperate.saveJsonData(context, list, "S");
		} catch (Exception e) {
			Utils.logger("e", "GetStaticDateThread error", e);
		}
	}
}
