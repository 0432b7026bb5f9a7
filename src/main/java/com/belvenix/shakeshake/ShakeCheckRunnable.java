/*
 * Runnable that acts on the advertisement shake screen, which it reaches through the wrapper's
 * listener. When shaking is false, a logged-in user triggers ScorePointTask. Anyone else gets a
 * fixed toast and is sent to the login screen with a slide transition.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.os.AsyncTask;

import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ShakeCheckRunnable implements Runnable {
	final AdShakeSoundRunnable wrapper ;
	ShakeCheckRunnable(AdShakeSoundRunnable wrapper){
		this.wrapper = wrapper;
	}
	@Override
	public void run() {
		// While shaking is still true nothing happens, so no score is requested during a shake.
		if (wrapper.listener.activity.shaking == false) {
			// Only a positive login state counts as logged in, so zero and below go to the login
			// screen.
			if (UserPrefs.getLoginState(wrapper.listener.activity) > 0) {
				AdvertisementShakeActivity.ScorePointTask task = wrapper.listener.activity.new ScorePointTask();
				Object[] params = new Object[0];
				if (!(task instanceof AsyncTask)) {
					task.execute(params);
				} else {
					NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
				}
			} else {
				ToastUtil.show(wrapper.listener.activity, "\u8bf7\u5148\u767b\u5f55\u624d\u80fd\u53c2\u4e0e\u6447\u79ef\u5206\uff01");
				Intent intent = new Intent(wrapper.listener.activity, LoginActivity.class);
				wrapper.listener.activity.startActivity(intent);
				wrapper.listener.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			}
		}
	}
}
