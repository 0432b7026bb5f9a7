/*
 * Updates the detail screen's countdown label when it receives message code 1, using the remaining
 * time until the activity's endTime. All other message codes are ignored.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.os.Message;

class GrouponDetailCountdownHandler extends Handler {
	final GrouponDetailActivity	activity;

	GrouponDetailCountdownHandler(GrouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			activity.countdownView.setText(activity.getDistanceTime(activity.endTime));
		}
	}
}
