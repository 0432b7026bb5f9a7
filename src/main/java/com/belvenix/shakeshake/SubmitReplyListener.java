/*
 * Validates and sends a reply from the playing activity. A user with a negative login state gets a
 * toast and is sent to LoginActivity. Otherwise the trimmed input is stored in the activity's
 * replyContent field. Input that is empty or longer than 50 characters is rejected with a toast
 * and a shake of the input area. Valid input starts a ReplyTask with no parameters.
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

class SubmitReplyListener implements View.OnClickListener {
		final VideoViewPlayingActivity activity;
		
		SubmitReplyListener(VideoViewPlayingActivity activity) {
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			// Negative login state counts as logged out; no text is read in that case.
			if (UserPrefs.getLoginState(activity) < 0) {
				ToastUtil.showToast(activity, "\u8bf7\u5148\u767b\u5f55\u624d\u80fd\u53c2\u4e0e\u56de\u590d\uff01");
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			} else {
				// 执行回复操作
				activity.replyContent = activity.replyEditText.getText().toString().trim();
				if ("".equals(activity.replyContent) || activity.replyContent == null) {
					ToastUtil.showToast(activity, R.string.enterreply);
					Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
					activity.replyInputLayout.startAnimation(shake);
					// Each early return must call onClickEventExit itself to keep the trace enter
					// and exit calls paired.
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				// The limit counts UTF-16 chars after trimming: 50 passes and 51 is rejected.
				if(activity.replyContent.length()>50){
					ToastUtil.showToast(activity, R.string.controlreplylength);
					Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
					activity.replyInputLayout.startAnimation(shake);
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				// Reached only with non-empty text of at most 50 characters already stored in
				// replyContent.
				VideoViewPlayingActivity.ReplyTask task = activity.new ReplyTask();
				Object[] params = new Object[0];
				if (!(task instanceof AsyncTask)) {
					task.execute(params);
				} else {
					NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
				}
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	}
