/*
 * Drives the resend countdown for RegisterActivity_V2 in the same way. Message 1 decrements
 * activity.countdown while it is above 1 and shows it on repostBtn, otherwise it re-enables the
 * button; nothing here posts the next tick.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.os.Message;

/**
 * 个人注册页面计时器处理器，版本2
 */
class RegisterV2CountdownHandler extends Handler
{
	/**
	 * 注册页面
	 */
	final RegisterActivity_V2 activity;

	RegisterV2CountdownHandler(RegisterActivity_V2 activity)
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
			if (activity.countdown > 1)
			{
				activity.countdown--;
				activity.repostBtn.setText(activity.countdown + "秒后\n重新获取");
			}
			else
			{
				activity.enableRepostBtn(true);
			}
			break;
		}
	}
}
