/*
 * Removes one video from the draft. The delete button's tag holds the video's FrameLayout, whose
 * own tag is the video's full file path, and that path is deleted as it stands, with no name
 * building.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AgainstSwindleRemoveVideoListener implements View.OnClickListener {
    final AgainstSwindleActivity_V1 activity;

    AgainstSwindleRemoveVideoListener(AgainstSwindleActivity_V1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        FrameLayout fl = (FrameLayout) v.getTag();
        activity.videoContainer.removeView(fl);
        String filePath = (String) fl.getTag();
        ToastUtil.deleteFile(filePath);
        // Unlike the photo and text lists, every child counts here, so the label stays visible
        // while at least one child remains.
        if (activity.videoContainer.getChildCount() > 0) {
            activity.videoLabel.setVisibility(View.VISIBLE);
        } else {
            activity.videoLabel.setVisibility(View.GONE);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
