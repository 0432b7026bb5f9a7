/*
 * Resets the group-buy quantity to 1 when the user presses the keyboard's Done action on an empty
 * field, then reprices.
 */
package com.belvenix.shakeshake;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class GrouponBuyEditorActionListener implements TextView.OnEditorActionListener {
	final GrouponBuyActivity	activity;

	GrouponBuyEditorActionListener(GrouponBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			if (v.getText().length() == 0) {
				activity.amount = 1;
				activity.amountView.setText("" + activity.amount);
				activity.ChangePrice();
			}
		}
		// Returning false leaves the event unconsumed, so the default IME handling for Done still
		// runs.
		return false;
	}
}
