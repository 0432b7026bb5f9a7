/*
 * Click handler on the notice screen that dismisses the soft keyboard using the activity's input
 * manager.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HideKeyboardClickListener implements View.OnClickListener {
	final MicrNotifActivity activity;
	HideKeyboardClickListener(MicrNotifActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		NBSEventTraceEngine.onClickEventEnter(arg0, this);
		View focus = activity.getCurrentFocus();
		// With no focused view there is no window token to pass, so the keyboard is left as it is.
		if (focus != null) {
			activity.inputManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
