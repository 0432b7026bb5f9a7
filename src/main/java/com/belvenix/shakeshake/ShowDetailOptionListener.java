/*
 * Handles the action dialog choice, and only option 0 acts: a user whose login state is negative
 * is sent to the login screen, otherwise LoadShowDetailTask is started with the dialog's tag
 * string as its one argument.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.os.AsyncTask;

import com.belvenix.dialog.ActionDialog;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ShowDetailOptionListener implements ActionDialog.DialogCallback {
	final MyShowDetailActivity activity;
	
	ShowDetailOptionListener(MyShowDetailActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onOptionSelected(ActionDialog dialog, int option) {
		if (option == 0) {

			// A negative login state counts as logged out here, while zero and above go on to the
			// load.
			if(UserPrefs.getLoginState(activity)<0)
			{
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			} else {
				NBSAsyncTaskInstrumentation.execute((AsyncTask) activity.new LoadShowDetailTask(), new Object[] {(String) dialog.getTag()});

			}

		}

	}

}
