/*
 * Submits a reply from VideoViewPlayingActivity2. A user who is not logged in gets a toast and is
 * sent to LoginActivity. Otherwise the trimmed text is stored in the activity's replyContent. Text
 * that is empty or longer than 50 characters is rejected with a toast and a shake of the input
 * view, and any other text is handed to a new ReplyTask.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ReplyClickListener2 implements View.OnClickListener
{
	final VideoViewPlayingActivity2 activity;
	
	ReplyClickListener2(VideoViewPlayingActivity2 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// A login state below zero is treated as logged out.
		if (UserPrefs.getLoginState(activity) < 0)
		{
			ToastUtil.showToast(activity,
					"请先登录才能参与回复！");
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_left_out);
		} else
		{
			// The text is kept on the activity because the task is started with an empty parameter
			// array and gets no arguments.
			activity.replyContent = activity.replyEditText.getText().toString().trim();
			if ("".equals(activity.replyContent) || activity.replyContent == null)
			{
				ToastUtil.showToast(activity,
						R.string.enterreply);
				Animation shake = AnimationUtils.loadAnimation(
						activity, R.anim.shake);
				activity.replyInputView.startAnimation(shake);
			} else if (activity.replyContent.length() > 50)
			{
				ToastUtil.showToast(activity,
						R.string.controlreplylength);
				Animation shake = AnimationUtils.loadAnimation(
						activity, R.anim.shake);
				activity.replyInputView.startAnimation(shake);
			} else
			{
				// tasks are started through the NBS agent so they get traced
				VideoViewPlayingActivity2.ReplyTask task = activity.new ReplyTask();
				Object[] params = new Object[0];
				if (!(task instanceof AsyncTask))
				{
					task.execute(params);
				} else
				{
					NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
				}
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
