/*
 * Recalculates the group-buy price when the keyboard's Done action is pressed on an empty field,
 * without changing any stored value. It returns false so the default IME handling still runs.
 */
package com.belvenix.shakeshake;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class GrouponBuyEditorDoneListener implements TextView.OnEditorActionListener {
	final GrouponBuyActivity	activity;

	GrouponBuyEditorDoneListener(GrouponBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (v.getText().length() == 0) {
				activity.ChangePrice();
			}
		}
		return false;
	}
}
