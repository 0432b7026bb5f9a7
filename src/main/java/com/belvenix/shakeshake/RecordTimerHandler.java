/*
 * Ticks the recording clock. On message 1 it adds elapsed time and refreshes the time views unless
 * paused, and it always reposts message 1 to activity.timerHandler after 1000 ms, so pausing skips
 * counting without stopping the loop.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.os.Message;

/*录制计时器*/

class RecordTimerHandler extends Handler
{
	/**
	 * 录制界面
	 */
	final RecordActivity activity;

	RecordTimerHandler(RecordActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			if (!activity.paused)
			{
				activity.addTimeUsed();
				activity.updateTimeViews();
			}
			// 发送MSG重复自己
			activity.timerHandler.sendEmptyMessageDelayed(1, 1000);
			break;
		default:
			break;
		}
	}
}
