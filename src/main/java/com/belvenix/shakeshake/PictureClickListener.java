/*
 * Opens the picture viewer with the activity's pics, the tapped view's id as the picture id, and
 * the post title, then plays a slide-in transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PictureClickListener implements View.OnClickListener {
    final MicroCommunityDetailActivity activity;

    PictureClickListener(MicroCommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The tapped view's own id is sent as "id", so each picture view's id decides which
        // picture is named to the viewer.
        int viewid = v.getId();
        Intent intent = new Intent(this.activity, PictureDetailActivity.class);
        intent.putExtra("pics", this.activity.pics);
        intent.putExtra("id", viewid);
        // Precondition: detailData and its post are set by the time a picture is tapped.
        intent.putExtra("title",  this.activity.detailData.post.title);
        this.activity.startActivity(intent);
 		this.activity.overridePendingTransition(R.anim.push_right_in,
			R.anim.push_left_out);
        NBSEventTraceEngine.onClickEventExit();
    }
}
