/*
 * Click handler on the notice screen that clears the comment input, hides the keyboard and shows a
 * fixed toast.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SendSuccessClickListener implements View.OnClickListener {
	final MicrNotifActivity activity ;
	SendSuccessClickListener(MicrNotifActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		NBSEventTraceEngine.onClickEventEnter(arg0, this);
		activity.commentInput.setText("");
		View focus = activity.getCurrentFocus();
		// When nothing has focus, the clicked view's window token is used instead, so the hide
		// call always gets a token.
		activity.inputManager.hideSoftInputFromWindow((focus != null ? focus : arg0).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		ToastUtil.show(activity, "\u53d1\u9001\u6210\u529f");
		NBSEventTraceEngine.onClickEventExit();
	}
}
