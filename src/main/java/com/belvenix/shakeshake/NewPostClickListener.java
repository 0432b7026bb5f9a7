/*
 * Click handler for the new-post button on the bar detail screen. A negative login state sends the
 * user to the login screen. Otherwise the post editor opens with the bar's fid and gid, and a
 * result is expected under request code 1.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.view.View;

import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NewPostClickListener implements View.OnClickListener {

	final MicroBarDetailActivity activity;
	NewPostClickListener(MicroBarDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// A state of zero counts as logged in here, unlike the shake check, which needs a positive
		// value.
		if(UserPrefs.getLoginState(activity.context) < 0){
    		activity.startActivity(new Intent(activity.context, LoginActivity.class));
    		NBSEventTraceEngine.onClickEventExit();
        }else{
			Intent intent = new Intent(activity, PostTZActivity.class);
			
			intent.putExtra("fid", activity.fid);
			
			intent.putExtra("gid", activity.gid);
			
			activity.startActivityForResult(intent, 1);
			NBSEventTraceEngine.onClickEventExit();

        }
	}
}
