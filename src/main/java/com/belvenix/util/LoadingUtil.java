package com.belvenix.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A single app-wide loading dialog.
 */
public class LoadingUtil {
	private static ProgressDialog dialog;

	public static void show(Context context) {
		dismiss();
		dialog = new ProgressDialog(context);
		dialog.setMessage("加载中...");
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void showLoading(Context context) {
		show(context);
	}

	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
		dialog = null;
	}

	public static void dismissLoading() {
		dismiss();
	}
}
