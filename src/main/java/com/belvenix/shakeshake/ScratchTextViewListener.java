/*
 * Handles scratch-card events for ScratchActivity. Starting to scratch runs a ScratchPrizeTask.
 * Finishing checks the login state, then either announces the prize in activity.prizeIndex in a
 * centered popup, or sends a guest to LoginActivity and closes the card screen.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;

import com.belvenix.app.MyApplication;
import com.belvenix.mywidgets.PrizePopup;
import com.belvenix.mywidgets.ScratchTextView;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ScratchTextViewListener implements ScratchTextView.OnScratchListener
{
	final ScratchActivity activity;

	ScratchTextViewListener(ScratchActivity parent)
	{
		activity = parent;
	}

	@Override
	public void onScratchFinished()
	{
		// A login state above zero counts as logged in; zero or negative is treated as a guest.
		boolean isLogin = UserPrefs.getLoginState(activity) > 0 ? true : false;
		if (isLogin)
		{
			// Only indexes 0 to 3 give a popup; any other value, such as a negative one, ends with
			// no popup and no reload.
			if (activity.prizeIndex >= 0 && activity.prizeIndex <= 3)
			{
				MyApplication.userCenterChanged=true;//标记用户中心已变更
				String result;
				// Indexes 0 to 2 are worded as a win; index 3 shows prizeNames[3] with an
				// encouragement line instead.
				if (activity.prizeIndex >= 0 && activity.prizeIndex <= 2)
				{
					result = "恭喜您！\n抽中" + activity.prizeNames[activity.prizeIndex] + "！";
				}
				else
				{
					result = activity.prizeNames[activity.prizeIndex] + "！\n大奖等着您！";
				}

				PrizePopup window = new PrizePopup(activity, false, result);
				window.showAtLocation((View) activity.findViewById(R.id.main), Gravity.CENTER, 0, 0);
				// Makes ScratchInitHandler rebuild the card and reload it 2000 ms later.
				activity.scratchHandler.sendEmptyMessageDelayed(0, 2000);
			}
		}
		else
		{
			ToastUtil.show(activity, "请先登录才能参与刮刮乐！");
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	@Override
	public void onScratchStarted()
	{
		ScratchActivity.ScratchPrizeTask task = activity.new ScratchPrizeTask();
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
}
