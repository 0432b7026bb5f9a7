package com.belvenix.shakeshake;

import com.belvenix.user.activity.UserManager;
import com.belvenix.util.HttpApi;

/**
 * 积分商城接口：带上当前用户的 uid 与 token 请求，并解析返回
 */
public class ShopRequests {
	static final String SHOP_API = "http://shake.tv-portal.example/plugin.php?id=cutv_shake:";

	@SuppressWarnings("unchecked")
	public static <T> T get(String action, Class<T> cls) {
		UserManager user = UserManager.getInstance();
		return (T) HttpApi.parseJson(HttpApi.httpGet(SHOP_API + action + "&uid=" + user.getInterfaceUid()
				+ "&token=" + user.getInterfaceToken()), cls);
	}
}
