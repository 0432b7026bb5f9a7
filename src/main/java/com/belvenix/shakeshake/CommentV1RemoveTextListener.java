/*
 * Removes one text entry from the shared mediaContainer. The delete button's tag holds the
 * FrameLayout, whose tag is the base name, and both the .txt file and the v_ image in draftDir are
 * deleted. The add button is then shown or hidden by how many children remain.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommentV1RemoveTextListener implements View.OnClickListener {
    final CommentActivity_V1 commentActivity;

    CommentV1RemoveTextListener(CommentActivity_V1 commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        FrameLayout fl = (FrameLayout) v.getTag();
        commentActivity.mediaContainer.removeView(fl);
        String Iname = (String) fl.getTag();
        String fileName1 = commentActivity.draftDir + Iname + ".txt";
        String fileName2 = commentActivity.draftDir + "v_" + Iname + ".jpg";
        ToastUtil.deleteFile(fileName1);
        ToastUtil.deleteFile(fileName2);
        // Inverse of the label rule elsewhere: with 2 or more children left the add button is
        // hidden yet keeps its space, and with 1 or none it shows again.
        if (commentActivity.mediaContainer.getChildCount() - 1 > 0) {
            commentActivity.addButton.setVisibility(View.INVISIBLE);
        } else {
            commentActivity.addButton.setVisibility(View.VISIBLE);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
