package com.belvenix.mywidgets;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网页加载时的等待框
 */
public class LoadingDialogs {

	public static Dialog create(Context context) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage("加载中...");
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	public static Dialog createLoadingDialog(Context context) {
		return create(context);
	}
}
