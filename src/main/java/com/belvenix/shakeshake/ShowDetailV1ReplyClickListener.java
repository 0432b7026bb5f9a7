/*
 * Reply button handler for the V1 detail screen: a user with a negative login state is sent to the
 * login screen with a slide transition, otherwise LoadShowDetailV1Task runs with the clicked
 * button's tag as its argument.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowDetailV1ReplyClickListener implements View.OnClickListener {
	final MyShowDetailActivity_V1 activity;
	ShowDetailV1ReplyClickListener(MyShowDetailActivity_V1 activity) {
		this.activity=activity;
	}
	@Override
	public void onClick(View arg0) {
		NBSEventTraceEngine.onClickEventEnter(arg0, this);

		if(UserPrefs.getLoginState(activity)<0)
		{
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		} else {
			// This is the same task class the V1 option dialog starts, but here the argument comes
			// from the button's own tag, which must be a String or null for the cast.
			NBSAsyncTaskInstrumentation.execute((AsyncTask) activity.new LoadShowDetailV1Task(), new Object[] {(String) arg0.getTag()});

		}

		NBSEventTraceEngine.onClickEventExit();
	}

}
