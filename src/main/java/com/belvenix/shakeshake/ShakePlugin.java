package com.belvenix.shakeshake;

import android.content.Context;

import com.belvenix.util.HttpApi;
import com.belvenix.util.UserPrefs;

/**
 * 摇一摇插件的接口：plugin.php?id=cutv_shake:动作，参数加密后提交
 */
final class ShakePlugin {
	static final String URL = "http://shake-api.example/plugin.php?id=cutv_shake:";

	private ShakePlugin() {
	}

	/** 当前用户：登录状态即摇一摇的 uid */
	static String userQuery(Context context) {
		return "uid=" + UserPrefs.getLoginState(context) + "&username=" + UserPrefs.getUserName(context);
	}

	@SuppressWarnings("unchecked")
	static <T> T post(String action, String query, Class<T> cls) {
		return (T) HttpApi.parseJson(HttpApi.postEncryptedWithRetry(URL + action, query), cls);
	}
}
