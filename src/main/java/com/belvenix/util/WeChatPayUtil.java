package com.belvenix.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 微信支付（BeeCloud）：检查微信是否安装，发起支付
 */
public class WeChatPayUtil {

	public static boolean isWeChatInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** money 以分为单位；订单号取当前时间 */
	public static void startWeChatPay(Activity activity, ProgressDialog progressDialog, cn.beecloud.d.a_2 payApi,
			String title, int money, cn.beecloud.a.a_2 callback) {
		if (progressDialog != null && !activity.isFinishing()) {
			progressDialog.show();
		}
		payApi.a(title, money, String.valueOf(System.currentTimeMillis()), callback);
	}
}
