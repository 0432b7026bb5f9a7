/*
 * First stage after a shake: plays the shake animation, unregisters the detector so later shakes
 * are ignored, notifies the fragment, and posts ShakeDelayRunnable 2000 ms later.
 */
package com.belvenix.myfragment;

import android.os.Handler;

import com.belvenix.shakeshake.ShakeSensorDetector;

class ShakeResultListener implements ShakeSensorDetector.ShakeListener
{
	final ShakeFragment	owner;

	ShakeResultListener(ShakeFragment fragment)
	{
		owner = fragment;
	}

	public void onShake()
	{
		owner.shakeView.startAnimation(owner.shakeAnimation);
		owner.shakeDetector.unregister();
		owner.onShakeStarted();

		new Handler().postDelayed(new ShakeDelayRunnable(this), 2000);
	}
}
