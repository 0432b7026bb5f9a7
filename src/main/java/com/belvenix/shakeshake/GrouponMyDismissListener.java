/*
 * Closes the my-orders confirmation dialog without acting on the order.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class GrouponMyDismissListener implements OnClickListener {
	final GrouponMyActivity	activity;

	GrouponMyDismissListener(GrouponMyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
