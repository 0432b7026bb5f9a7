/*
 * Closes the group-buy confirmation dialog without submitting anything, leaving the activity
 * unchanged.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class GrouponBuyCancelListener implements OnClickListener {
	final GrouponBuyActivity	activity;

	GrouponBuyCancelListener(GrouponBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
