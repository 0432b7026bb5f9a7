/*
 * Completes a report send by clearing the fragment's sending flag and closing every loading
 * dialog. On success it shows one toast and resets the form; on failure it shows a different toast
 * and leaves the form's contents in place.
 */
package com.belvenix.shakeshake;

import com.belvenix.report.callback.ResultCallback;
import com.belvenix.report.util.LoadingDialog;
import com.belvenix.util.ToastUtil;

class SendResultCallback implements ResultCallback {
	
	final PublishFragment fragment;
	
	SendResultCallback(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onResult(Boolean aboolean, String s) {
		fragment.sending = false;
		LoadingDialog.dismissAll();
		if (aboolean) {
			ToastUtil.showToast(fragment.getActivity(), "发送成功！");
			fragment.resetForm();
		} else {
			ToastUtil.showToast(fragment.getActivity(), "发送失败！");
		}
	}
}
