/*
 * On each timer tick, reads the latest head view matrix, converts it to Euler angles and publishes
 * a yaw in degrees to the root view, setting headYawUpdated afterwards.
 */
package com.jalvarix.viewcore.view;

import com.cyveto.mojing.MojingSDK;
import com.jalvarix.viewcore.util.Config;

import java.util.TimerTask;

class HeadTrackingTask extends TimerTask {

	final GLRootView rootView;

	HeadTrackingTask(GLRootView rootView) {
		this.rootView = rootView;
	}

	@Override
	public void run() {
		float[] angles = new float[3];
		float[] headView = new float[16];
		MojingSDK.getLastHeadView(headView);
		Config.getEulerAngles(headView, angles, 0);
		double angle = Math.toDegrees(angles[2]);
		// In roll reset mode headYaw changes only while angles[2] exceeds 90 degrees either way
		// (2.0 rad is about 114.6), and yawOffset is not added; otherwise yawOffset is added once
		// and then cleared, so it shifts a single sample.
		if (rootView.rollResetMode) {
			if (Math.abs(angle) > 90) {
				rootView.headYaw = (float) Math.toDegrees(angles[0]);
				rootView.rolledOver = true;
			} else {
				rootView.rolledOver = false;
			}
		} else {
			rootView.headYaw = (float) Math.toDegrees(angles[0]) + rootView.yawOffset;
			rootView.yawOffset = 0;
		}
		rootView.headYawUpdated = true;
	}
};
