/*
 * Opens the personal-data screen for the author of one comment row when its avatar is tapped,
 * reading the author id from the activity's comment list at the row position captured when the
 * listener was made.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AuthorAvatarClickListener implements View.OnClickListener {
    final MicrobarDetailFollowActivity.CommentAdapter adapter;
    final int position;

    AuthorAvatarClickListener(MicrobarDetailFollowActivity.CommentAdapter commentAdapter, int position) {
        this.adapter = commentAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(this.adapter.activity, MicroBarPersonalDataActivity.class);
        // The position is fixed at construction, so it must still index the same entry in
        // commentList when the tap arrives.
        intent.putExtra("uid", this.adapter.activity.commentList.get(this.position).authorid);
        this.adapter.activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
