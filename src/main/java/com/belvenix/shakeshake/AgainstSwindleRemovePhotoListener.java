/*
 * Removes one photo from the draft. The clicked delete button's tag holds the photo's FrameLayout,
 * and that frame's tag holds the image base name. From the base name both the full image and its
 * s_ thumbnail in draftDir are deleted. Afterwards the photo label is shown or hidden by how many
 * children remain.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AgainstSwindleRemovePhotoListener implements View.OnClickListener {
    final AgainstSwindleActivity_V1 activity;

    AgainstSwindleRemovePhotoListener(AgainstSwindleActivity_V1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        FrameLayout fl = (FrameLayout) v.getTag();
        activity.photoContainer.removeView(fl);
        String Iname = (String) fl.getTag();
        String fileName1 = activity.draftDir + Iname + ".jpg";
        String fileName2 = activity.draftDir + "s_" + Iname + ".jpg";
        ToastUtil.deleteFile(fileName1);
        ToastUtil.deleteFile(fileName2);
        // One child is left out of the count, so the label stays only with two or more children
        // left: 2 gives 1 > 0, visible; 1 gives 0, hidden.
        if (activity.photoContainer.getChildCount() - 1 > 0) {
            activity.photoLabel.setVisibility(View.VISIBLE);
        } else {
            activity.photoLabel.setVisibility(View.GONE);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
