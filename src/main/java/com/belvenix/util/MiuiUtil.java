package com.belvenix.util;

import android.text.TextUtils;

/**
 * 判断系统是否为小米 MIUI（build.prop 中有 MIUI 版本号）
 */
public class MiuiUtil {
	private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
	private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

	public static boolean isMiui() {
		try {
			SystemProperties prop = SystemProperties.getInstance();
			return !TextUtils.isEmpty(prop.getProperty(KEY_MIUI_VERSION_CODE, null))
					|| !TextUtils.isEmpty(prop.getProperty(KEY_MIUI_VERSION_NAME, null));
		} catch (Exception e) {
			return false;
		}
	}
}
