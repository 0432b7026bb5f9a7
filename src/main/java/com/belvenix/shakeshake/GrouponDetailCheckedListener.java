/*
 * Recalculates the group-deal price on the detail screen whenever the selected radio button
 * changes. The checked id itself is ignored.
 */
package com.belvenix.shakeshake;

import android.widget.RadioGroup;

class GrouponDetailCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final GrouponDetailActivity	activity;

	GrouponDetailCheckedListener(GrouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.ChangePrice();
	}
}
