package com.neusoft.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import java.util.UUID;

public class DeviceInfoUtil {
	private final Context context;

	public DeviceInfoUtil(Context context) {
		this.context = context;
	}

	/** ANDROID_ID, else a random id kept in the SDK's preferences. */
	public String getUdidNew() {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (id != null && id.length() > 0) {
			return id;
		}
		SharedPreferences pref = context.getSharedPreferences(Const.SHARED_PREF, Context.MODE_PRIVATE);
		id = pref.getString("udid", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			pref.edit().putString("udid", id).commit();
		}
		return id;
	}

	/** Location, country, province, city; "latitude,longitude" of the last known fix. */
	public String[] getLocation() {
		String[] result = { "", "", "", "" };
		try {
			LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			for (String provider : lm.getProviders(true)) {
				Location l = lm.getLastKnownLocation(provider);
				if (l != null) {
					result[0] = l.getLatitude() + "," + l.getLongitude();
					break;
				}
			}
		} catch (Exception e) {
			Utils.logger("e", "getLocation error", e);
		}
		return result;
	}
}
