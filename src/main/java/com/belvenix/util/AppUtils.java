package com.belvenix.util;

import android.content.Context;

public class AppUtils {
	public static boolean isNetworkAvailable(Context context) {
		return ToastUtil.isNetworkAvailable(context);
	}

	public static void showToast(Context context, String text) {
		ToastUtil.showToast(context, text);
	}
}
