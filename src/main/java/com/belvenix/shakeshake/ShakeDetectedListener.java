/*
 * Starts the chain of delayed runnables that turns one detected shake into a score request.
 * ShakeVibrateRunnable follows 2 s after this listener, and ShakeLoginCheckRunnable 2 s after
 * that.
 */
package com.belvenix.shakeshake;

import android.os.Handler;

/**
 * 
 * 摇晃检测器监听
 * 
 */
class ShakeDetectedListener implements ShakeSensorDetector.ShakeListener
{
	final ShakeActivity activity;

	ShakeDetectedListener(ShakeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onShake()
	{
		activity.handView.startAnimation(activity.shakeAnimation); // 开始摇一摇手掌动画
		activity.shakeDetector.unregister();
		// 传感器不再响应
		activity.startVibrato(); // 声音震动等
		// 两秒后显示摇动结果
		new Handler().postDelayed(new ShakeVibrateRunnable(this), 2000);
	}
}
