/*
 * For each message whose what is 1, rewrites both countdown texts of CouponDetailActivity with the
 * time left until endTime, as formatted by getDistanceTime.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.os.Message;

class CouponDetailTimeHandler extends Handler{
	private final CouponDetailActivity activity;
	
	CouponDetailTimeHandler(CouponDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			activity.countdownView.setText(activity.getDistanceTime(activity.endTime));
			activity.bottomCountdownView.setText(activity.getDistanceTime(activity.endTime));
		}
	}
}
