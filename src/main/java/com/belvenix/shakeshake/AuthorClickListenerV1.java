/*
 * Routes a tap on the post's author name in the V1 detail activity to its static openAuthorProfile
 * helper, with the activity, its author name view and the post's author id.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AuthorClickListenerV1 implements View.OnClickListener {
    final MicroCommunityDetailActivity_V1 activity;

    AuthorClickListenerV1(MicroCommunityDetailActivity_V1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // While detailData or its post is still null, the tap does nothing beyond the tracing
        // calls.
        if (this.activity.detailData != null && this.activity.detailData.post != null) {
            MicroCommunityDetailActivity_V1.openAuthorProfile(this.activity, this.activity.authorNameView, this.activity.detailData.post.authorid);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
