/*
 * Reads the device location as a string array on a worker thread and stores it through DataCore as
 * one JSON object with keys Loc, Country, Province and City, each value passed through Utils.nvl.
 */
package com.neusoft.sdk;

import android.content.Context;

import com.neusoft.sdk.util.DeviceInfoUtil;
import com.neusoft.sdk.util.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveLocationInfo implements Runnable {

	private WeakReference<Context> contextRef;

	public SaveLocationInfo(Context context) {
		this.contextRef = new WeakReference<Context>(context);
	}

	@Override
	public void run() {
		if (contextRef != null) {
			Context context = contextRef.get();
			JSONObject jsonObject = new JSONObject();
			// Expects at least four entries in the order location, country, province, city, since
			// indexes 0 to 3 are read below.
			String[] locations = new DeviceInfoUtil(context).getLocation();
			// 位置,国家,省份,城市
			try {
				jsonObject.put("Loc", Utils.nvl(locations[0]));
				jsonObject.put("Country", Utils.nvl(locations[1]));
				jsonObject.put("Province", Utils.nvl(locations[2]));
				jsonObject.put("City", Utils.nvl(locations[3]));
				DataCore.getInstance().saveLocationInfo(context, jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
