/*
 * Dialog callback that posts the text typed into an ActionDialog as a comment on the community
 * detail post. Only button index 0 does anything. Users who are not logged in are sent to login
 * with a slide transition, and logged-in users start a PostCommentTask with the dialog input as
 * its single parameter.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.os.AsyncTask;

import com.belvenix.util.UserPrefs;
import com.belvenix.widget.ActionDialog;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class PostCommentCallback implements ActionDialog.DialogCallback {
    final MicroCommunityDetailActivity activity;

    PostCommentCallback(MicroCommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(ActionDialog dialog, int which) {
        Intent intent;
        // Any other which value, such as a cancel button, falls through and does nothing.
        if (which == 0) {
            // A negative login state counts as not logged in, and the dialog text is not sent.
            if (UserPrefs.getLoginState(this.activity) < 0) {
                intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
                return;
            }
            MicroCommunityDetailActivity.PostCommentTask task = this.activity.new PostCommentTask();
            String[] params = new String[1];
            // The result of getInput is cast to String, so the dialog's input must be text or the
            // cast throws.
            params[0] = (String)dialog.getInput();
            if(task instanceof AsyncTask) {
		         NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		    } else {
		         task.execute(params);
		    }
        }
    }
}
