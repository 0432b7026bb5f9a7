/*
 * Opens ShopDetailPicActivity to show one picture, passing type ugc and the picture reference held
 * in the clicked view's tag as a String.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommentV1ShopPicListener implements View.OnClickListener {
    final CommentActivity_V1 commentActivity;

    CommentV1ShopPicListener(CommentActivity_V1 commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent i = new Intent(commentActivity, ShopDetailPicActivity.class);
        i.putExtra("type", "ugc");
        i.putExtra("pic", (String) v.getTag());
        commentActivity.startActivity(i);
        NBSEventTraceEngine.onClickEventExit();
    }
}
