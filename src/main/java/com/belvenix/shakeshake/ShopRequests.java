package com.belvenix.shakeshake;

import android.content.Context;

import com.belvenix.util.AppPrefs;
import com.belvenix.util.HttpApi;

/**
 * 积分商城接口：带上登录用户的 uid 与 token 请求，并解析返回
 */
public class ShopRequests {
	static final String SHOP_API = "https://shake.tv-portal.example/plugin.php?id=cutv_shake:";

	@SuppressWarnings("unchecked")
	public static <T> T get(Context context, String action, Class<T> cls) {
		return (T) HttpApi.parseJson(HttpApi.httpGet(SHOP_API + action + "&uid=" + AppPrefs.getUid(context)
				+ "&token=" + AppPrefs.getAccessToken(context)), cls);
	}
}
