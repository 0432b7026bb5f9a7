/*
 * Validates the number of credits the user enters for a group-buy order and shows the resulting
 * money deduction, then recalculates the price. The usable maximum is the smaller of the user's
 * credits and creditsLimit.
 */
package com.belvenix.shakeshake;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class GrouponBuyCreditWatcher implements TextWatcher {
	final GrouponBuyActivity	activity;

	GrouponBuyCreditWatcher(GrouponBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Credits arrive as a string and are parsed here. With credits "300" and creditsLimit 200,
		// total becomes 200.
		int total = Integer.valueOf(activity.priceInfo.data.credits);
		if (total >= activity.creditsLimit) {
			total = activity.creditsLimit;
		}
		if (s.length() > 0) {
			long value = Long.valueOf(s.toString());
			String totalStr = "" + total;
			// Entering "250" with total 200 rewrites the field to "200". Over-long input is capped
			// the same way.
			if (value > total || s.length() > totalStr.length()) {
				value = total;
				activity.creditsInput.setText("" + value);
			}
			activity.creditsUsed = value;
			if (activity.priceInfo.data.ratio != 0) {
				// The float cast forces fractional division. 200 credits at ratio 100 gives 2.0,
				// displayed as "-¥2.00". When ratio is 0, the deduction label is left as it was.
				activity.deductionValue = (float) value / activity.priceInfo.data.ratio;
				String str = String.format("-¥%.2f", activity.deductionValue);
				activity.creditsDeduction.setText(str);
				activity.creditsDeduction.setVisibility(View.VISIBLE);
			}
			activity.ChangePrice();
		} else {
			// Clearing the field means no credits are used, so the deduction label is hidden.
			activity.creditsUsed = 0;
			activity.creditsDeduction.setVisibility(View.GONE);
			activity.ChangePrice();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
