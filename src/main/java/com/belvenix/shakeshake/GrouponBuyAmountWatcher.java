/*
 * Keeps the group-buy quantity field within bounds as the user types, writing the clamped value
 * back to the activity and recalculating the price. The ceiling is maxAmount when limitAmount is
 * 0, otherwise limitAmount, and the floor is 1.
 */
package com.belvenix.shakeshake;

import android.text.Editable;
import android.text.TextWatcher;

class GrouponBuyAmountWatcher implements TextWatcher {
	final GrouponBuyActivity	activity;

	GrouponBuyAmountWatcher(GrouponBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// Empty text leaves amount unchanged here. The editor action listener resets it to 1 when
		// the user presses Done.
		if (arg0.length() > 0) {
			activity.amount = Long.valueOf(arg0.toString());
			String maxAmountStr = "" + activity.maxAmount;
			// Too long is also treated as too large. With maxAmount 5 and no limit, typing "7"
			// gives amount 7 > 5, so the field is rewritten to "5".
			if ((activity.amount > activity.maxAmount || arg0.length() > maxAmountStr.length()) && activity.limitAmount == 0) {
				activity.amount = activity.maxAmount;
				activity.amountView.setText("" + activity.amount);
				activity.ChangePrice();
			} else {
				// Values of 0 or less become 1, so typing "0" turns the field into "1".
				if (activity.amount <= 0) {
					activity.amount = 1;
					activity.amountView.setText("" + activity.amount);
				} else {
					if (activity.limitAmount != 0) {
						String amountStr = "" + activity.limitAmount;
						// With limitAmount 3, typing "4" is clamped to 3. A string longer than "3"
						// is also clamped, even when its numeric value is smaller.
						if (activity.amount > activity.limitAmount || arg0.length() > amountStr.length()) {
							activity.amount = activity.limitAmount;
							activity.amountView.setText("" + activity.amount);
						}
					}
				}
				activity.ChangePrice();
			}
		}

	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}
}
