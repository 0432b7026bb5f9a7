package com.belvenix.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One loading dialog per activity.
 */
public class LoadingDialogHelper {
	private static LoadingDialogHelper instance;
	private final Activity activity;
	private ProgressDialog dialog;

	private LoadingDialogHelper(Activity activity) {
		this.activity = activity;
	}

	public static synchronized LoadingDialogHelper getInstance(Activity activity) {
		if (instance == null || instance.activity != activity) instance = new LoadingDialogHelper(activity);
		return instance;
	}

	public void show() {
		if (activity.isFinishing()) return;
		if (dialog == null) {
			dialog = new ProgressDialog(activity);
			dialog.setMessage("加载中...");
			dialog.setCanceledOnTouchOutside(false);
		}
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// The activity's window is already gone.
			}
		}
	}
}
