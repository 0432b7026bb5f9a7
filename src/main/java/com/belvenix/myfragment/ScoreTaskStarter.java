/*
 * Last stage of the shake sequence: unless a request is in flight, it starts a ScoreTask on the
 * shake fragment for a logged-in user, or else shows a login prompt and opens LoginActivity with
 * the slide transition.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.os.AsyncTask;

import com.belvenix.user.activity.LoginActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ScoreTaskStarter implements Runnable
{
	final ShakeDelayRunnable	owner;

	ScoreTaskStarter(ShakeDelayRunnable runnable)
	{
		owner = runnable;
	}

	public void run()
	{
		// owner.owner.owner walks from ShakeDelayRunnable through ShakeResultListener to
		// ShakeFragment.
		if(!owner.owner.owner.isRequesting)
		{
			// A login state above 0 counts as logged in here; 0 or below goes to the login screen.
			if(UserPrefs.getLoginState(owner.owner.owner.activity) > 0)
			{

				ShakeFragment.ScoreTask task = owner.owner.owner.new ScoreTask();
				Object[] params = new Object[0];
				if (task instanceof AsyncTask) {
					NBSAsyncTaskInstrumentation.execute(task, params);
				}else {
					task.execute(params);
				}

			}
			else
			{
				ToastUtil.showToast(owner.owner.owner.activity, "请先登录才能参与摇积分！");
				Intent intent = new Intent(owner.owner.owner.activity, LoginActivity.class);
				owner.owner.owner.startActivity(intent);
				owner.owner.owner.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			}
		}
	}
}
