/*
 * Opens ShopDetailPicActivity to show one comment picture, passing type ugc and the picture
 * reference held in the clicked view's tag as a String.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommentShopPicListener implements View.OnClickListener {
    final CommentActivity commentActivity;

    CommentShopPicListener(CommentActivity CommentActivity) {
        this.commentActivity = CommentActivity;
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
