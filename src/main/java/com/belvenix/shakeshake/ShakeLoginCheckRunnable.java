/*
 * Last step of the shake chain, run 2000 ms after the result animation. Unless the activity is
 * already requesting, a logged-in user gets a ShakeScoreTask, while a guest sees a toast and is
 * sent to LoginActivity. It reaches the activity through parent.parent: ShakeVibrateRunnable, then
 * ShakeDetectedListener.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.os.AsyncTask;

import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ShakeLoginCheckRunnable implements Runnable
{
	final ShakeVibrateRunnable parent;
	
	ShakeLoginCheckRunnable(ShakeVibrateRunnable vibrateRunnable)
	{
		this.parent=vibrateRunnable;
	}

	@Override
	public void run()
	{
		// If a request is in flight, the shake is dropped silently; nothing here registers the
		// sensor again.
		if (!parent.parent.activity.isRequesting)
		{
			// Only a login state above zero counts as logged in.
			boolean isLogin = UserPrefs.getLoginState(parent.parent.activity) > 0 ? true : false;
			if (isLogin)
			{
				// 启动后台任务处理本次摇动
				ShakeActivity.ShakeScoreTask task = parent.parent.activity.new ShakeScoreTask();
				Object[] params = new Object[0];
				if (!(task instanceof AsyncTask))
				{
					task.execute(params);
				}
				else
				{
					NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
				}
			}
			else
			{
				ToastUtil.show(parent.parent.activity, "请先登录才能参与摇积分！");
				Intent intent = new Intent(parent.parent.activity, LoginActivity.class);
				parent.parent.activity.startActivity(intent);
				parent.parent.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			}
		}
	}
}
