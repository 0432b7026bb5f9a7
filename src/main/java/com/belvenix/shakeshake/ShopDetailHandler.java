/*
 * Refreshes the discount detail countdown. Each message 1 rewrites countdownText from
 * activity.getDistanceTime(endTime); nothing here reposts, so the sender sets the tick rate.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.os.Message;

/**
 * 优惠详情页面的倒计时处理器
 */
class ShopDetailHandler extends Handler
{
	/**
	 * 优惠详情页面
	 */
	final ShopDetailActivity_V1 activity;

	ShopDetailHandler(ShopDetailActivity_V1 activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case 1:
			activity.countdownText.setText(activity.getDistanceTime(activity.endTime));
			break;
		}
	}
}
