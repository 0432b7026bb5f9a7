/*
 * Serves the praise button and the other vote button of the second playing activity. For a
 * logged-in user it starts a PraiseTask2 with one parameter for the vote kind: 1 for praiseButton,
 * 2 for any other view. When getLoginState is negative, the user gets a toast instead. The user is
 * then taken to LoginActivity with a right-push animation.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LikeOrDislikeListener2 implements View.OnClickListener {
		final VideoViewPlayingActivity2 activity;
		
		LikeOrDislikeListener2(VideoViewPlayingActivity2 activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			if (v == activity.praiseButton) {
				// Negative login state means logged out; zero or more lets the vote go ahead.
				if (UserPrefs.getLoginState(activity) < 0) {
					ToastUtil.showToast(activity, "\u8bf7\u5148\u767b\u5f55\u624d\u80fd\u53c2\u4e0e\u70b9\u8d5e\uff01");
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
				} else {
					VideoViewPlayingActivity2.PraiseTask2 task = activity.new PraiseTask2();
					// Kind 1 goes with the praise button.
					Object[] params = {1};
					if (!(task instanceof AsyncTask)) {
						task.execute(params);
					} else {
						NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
					}
				}
			} else {
				// Every view other than praiseButton lands here, so any further view using this
				// listener would also send kind 2.
				if (UserPrefs.getLoginState(activity) < 0) {
					ToastUtil.showToast(activity, "\u8bf7\u5148\u767b\u5f55\u624d\u80fd\u53c2\u4e0e\u70b9\u7838\uff01");
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
				} else {
					VideoViewPlayingActivity2.PraiseTask2 task = activity.new PraiseTask2();
					Object[] params = {2};
					if (!(task instanceof AsyncTask)) {
						task.execute(params);
					} else {
						NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
					}
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
