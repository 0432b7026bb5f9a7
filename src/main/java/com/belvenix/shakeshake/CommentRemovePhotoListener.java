/*
 * Removes one photo from the comment draft. The delete button's tag holds the FrameLayout, whose
 * tag is the image base name, and both the full image and the s_ thumbnail in draftDir are
 * deleted. No label is updated here.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommentRemovePhotoListener implements View.OnClickListener {
    final CommentActivity commentActivity;

    CommentRemovePhotoListener(CommentActivity commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        FrameLayout fl = (FrameLayout) v.getTag();
        commentActivity.photoContainer.removeView(fl);
        String Iname = (String) fl.getTag();
        String fileName1 = commentActivity.draftDir + Iname + ".jpg";
        String fileName2 = commentActivity.draftDir + "s_" + Iname + ".jpg";
        ToastUtil.deleteFile(fileName1);
        ToastUtil.deleteFile(fileName2);
        NBSEventTraceEngine.onClickEventExit();
    }
}
