/*
 * Keeps the user's chosen glasses mode and glasses IDs in a PreferenceStore behind a lazily
 * created shared instance. setGlassesMode first asks GlassesKeyGenerator for the IDs that belong
 * to the mode and stores them, then stores the mode itself. getGlassesMode falls back to a default
 * derived from the GLASSES_TYPE meta-data in the app manifest.
 */
package com.jalvarix.sdk.device;

import android.content.Context;

import com.jalvarix.sdk.common.App;

/**
 * 管理用户选择的眼镜参数信息
 */
public class GlassesManager {

	public static GlassesManager instance;

	private Context context;
	public PreferenceStore prefs;

	private GlassesManager(Context context) {
		this.context = context;
		prefs = new PreferenceStore(this.context);
	}

	/**
	 * Only the Context from the first call is kept; Context arguments on later calls are ignored.
	 */
	public static GlassesManager getInstance(Context context) {
		if (instance == null) {
			instance = new GlassesManager(context);
		}
		return instance;
	}

	public String getGlassesMode() {
		return prefs.getString("pref_public_glasses_mode_key", getDefaultGlassesMode(context));
	}

	public void setGlassesMode(String glassesType) {

		String glassesIds = GlassesKeyGenerator.getInstance(App.getInstance()).getGlassesIdsByMode(glassesType);
		setGlassesIds(glassesIds);

		prefs.putString("pref_public_glasses_mode_key", glassesType);
	}

	public static String getDefaultGlassesMode(Context context) {

		// GLASSES_TYPE values "0" to "3" map to the matching mode constant. A missing key, which
		// getMetaDataValue returns as an empty string, or any other value yields
		// GLASSES_MODE_TYPE_0.
		String glassesType = SdkUtils.getMetaDataValue(context, "GLASSES_TYPE");
		String dGlassesMode = GlassesKeyGenerator.GLASSES_MODE_TYPE_0;
		if ("0".equals(glassesType)) {
			dGlassesMode = GlassesKeyGenerator.GLASSES_MODE_TYPE_0;
		} else {
			if ("1".equals(glassesType)) {
				dGlassesMode = GlassesKeyGenerator.GLASSES_MODE_TYPE_1;
			} else {
				if ("2".equals(glassesType)) {
					dGlassesMode = GlassesKeyGenerator.GLASSES_MODE_TYPE_2;
				} else {
					if ("3".equals(glassesType)) {
						dGlassesMode = GlassesKeyGenerator.GLASSES_MODE_TYPE_3;
					}
				}
			}
		}
		return dGlassesMode;
	}

	public void putPref(String key, String value) {
		prefs.putString(key, value);
	}

	public String getPref(String key) {
		return prefs.getString(key, "");
	}

	/**
	 * 存储眼镜id
	 * 
	 * @param glassesIds
	 */
	public synchronized void setGlassesIds(String glassesIds) {
		prefs.putString("public_glasses_ids_prefence", glassesIds);
	}

	public synchronized String getGlassesIds() {
		return prefs.getString("public_glasses_ids_prefence", "");
	}
}
