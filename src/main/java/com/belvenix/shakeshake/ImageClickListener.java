/*
 * Opens the picture viewer for a comment's image. It passes a fixed title, the picture id given at
 * construction, and the imgurl field of the comment at the captured row position.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ImageClickListener implements View.OnClickListener {
    final MicrobarDetailFollowActivity.CommentAdapter adapter;
    final int pictureId;
    final int position;

    ImageClickListener(MicrobarDetailFollowActivity.CommentAdapter commentAdapter, int pictureId, int position) {
        this.adapter = commentAdapter;
        this.pictureId = pictureId;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(this.adapter.activity, PictureDetailActivity.class);
        intent.putExtra("title", "图片");
        intent.putExtra("id", this.pictureId);
        // position must still index the same comment in commentList when the tap arrives.
        intent.putExtra("pics", this.adapter.activity.commentList.get(this.position).imgurl);
        this.adapter.activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
