/*
 * Handles the reply dialog of CompereTieDetailActivity. On button 0 it sends the typed text with
 * the activity's SendReplyTask, but only for a logged-in user. Any other button does nothing here.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.os.AsyncTask;

import com.belvenix.dialog.ActionDialog;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CompereTieDetailReplyCallback implements ActionDialog.DialogCallback{
	private final CompereTieDetailActivity activity;
	
	CompereTieDetailReplyCallback(CompereTieDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onDialogClick(ActionDialog dialog, int which) {
		if (which == 0) {
			// A negative login state opens the login screen instead, and the typed reply is not
			// sent.
			if(UserPrefs.getLoginState(activity) < 0) {
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
				return;
			}
			
			CompereTieDetailActivity.SendReplyTask task = activity.new SendReplyTask();
			// The dialog's input text is the task's single parameter.
			Object[] params = {(String) dialog.getInput()};
			if (!(task instanceof AsyncTask)) {
				task.execute(params);
			} else {
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
			}
		}
	}
	
}
