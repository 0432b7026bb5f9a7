/*
 * Thin static wrapper that returns the named SharedPreferences file from a Context in the given
 * mode.
 */
package com.jalvarix.sdk.device;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
	
	/**获取{@link SharedPreferences}
	 */
	public static SharedPreferences getPrefs(Context context, String prefName, int mode) {
		return context.getSharedPreferences(prefName, mode);
	}
}
