package com.belvenix.widget;

import android.content.Context;

/**
 * dialog.ActionDialog，回调参数为本类
 */
public class ActionDialog extends com.belvenix.dialog.ActionDialog {
	public interface DialogCallback {
		void onDialogClick(ActionDialog dialog, int which);
	}

	public ActionDialog(Context context, boolean withInput, String[] buttons, final DialogCallback callback) {
		super(context, withInput, buttons, null);
		setCallback(new com.belvenix.dialog.ActionDialog.DialogCallback() {
			@Override
			public void onDialogClick(com.belvenix.dialog.ActionDialog dialog, int which) {
				callback.onDialogClick(ActionDialog.this, which);
			}
		});
	}
}
