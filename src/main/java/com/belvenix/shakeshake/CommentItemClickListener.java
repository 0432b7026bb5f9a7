/*
 * Handles a tap on a comment row. Users who are not logged in are sent to the login screen.
 * Logged-in users open the comment detail screen with the tapped comment and the activity's gid.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class CommentItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MicrobarDetailFollowActivity activity;

    CommentItemClickListener(MicrobarDetailFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(v, position, this);
        Intent intent;
        // A negative login state counts as not logged in. The login screen is started and the
        // handler returns before touching the comment list.
        if (UserPrefs.getLoginState(this.activity.context) < 0) {
            intent = new Intent(this.activity.context, LoginActivity.class);
            this.activity.startActivity(intent);
            NBSEventTraceEngine.onItemClickExit();
            return;
        }
        intent = new Intent(this.activity, MicroBarCommentDetailActivity.class);
        // position is offset by one for the list header
        intent.putExtra("comment", (Serializable) this.activity.commentList.get(position - 1));
        intent.putExtra("gid", this.activity.gid);
        // The detail screen's result comes back to the activity's onActivityResult under request
        // code 100.
        this.activity.startActivityForResult(intent, 100);
        NBSEventTraceEngine.onItemClickExit();
    }
}
