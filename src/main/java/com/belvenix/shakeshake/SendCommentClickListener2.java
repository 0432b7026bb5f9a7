/*
 * Send-button handler for the detail-follow comment box. It checks the typed text and the static
 * image path list, sends users who are not logged in to the login screen, and otherwise starts a
 * SendCommentTask that takes no parameters.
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

class SendCommentClickListener2 implements View.OnClickListener {
    final MicrobarDetailFollowActivity activity;

    SendCommentClickListener2(MicrobarDetailFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // With no text and no images attached, nothing is sent.
        if (this.activity.commentEditText.getText().toString().equals("") && MicrobarDetailFollowActivity.imgPathList.size() == 0) {
           NBSEventTraceEngine.onClickEventExit();
        }else{
        // With images but no text, a single space is written into the box so it no longer holds an
        // empty string.
        if(this.activity.commentEditText.getText().toString().equals("") && MicrobarDetailFollowActivity.imgPathList.size()>0){
        	this.activity.commentEditText.setText(" ");
         }
        else if(this.activity.commentEditText.getText().toString().length() > 800) {
        	ToastUtil.showToast(this.activity.context, "评论不能超过800字");
        	 NBSEventTraceEngine.onClickEventExit();
        	return;
        }

	        // Login is checked only after the content checks, so a user who is not logged in and
	        // has an empty box with no images sees no login screen.
	        if (UserPrefs.getLoginState(this.activity.context) < 0) {
	            Intent intent = new Intent(this.activity.context, LoginActivity.class);
	            this.activity.startActivity(intent);
	            NBSEventTraceEngine.onClickEventExit();
	            return;
	        }
	        MicrobarDetailFollowActivity.SendCommentTask task = this.activity.new SendCommentTask();
	        Void[] params = new Void[0];
	        if (task instanceof AsyncTask) {
		         NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		    } else {
		         task.execute(params);
		    }
	        
	        NBSEventTraceEngine.onClickEventExit();
	    }

    }
}
