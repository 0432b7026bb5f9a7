/*
 * Opens the personal-data screen for the author of one sub-comment. The author id comes from the
 * sub-comment array and index captured at construction, not from the activity's comment list.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.belvenix.response.MBDF_SubComment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommentAuthorClickListener2 implements View.OnClickListener {
    final MicrobarDetailFollowActivity.CommentAdapter adapter;
    final MBDF_SubComment[] comments;
    final int position;

    CommentAuthorClickListener2(MicrobarDetailFollowActivity.CommentAdapter commentAdapter, MBDF_SubComment[] subComments, int position) {
        this.adapter = commentAdapter;
        this.comments = subComments;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(this.adapter.activity, MicroBarPersonalDataActivity.class);
        // Reads from the array held since construction, so position must be a valid index into
        // that array, whatever the activity's comment list now holds.
        intent.putExtra("uid", this.comments[this.position].authorid);
        this.adapter.activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
