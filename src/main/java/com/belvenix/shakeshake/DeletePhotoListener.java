/*
 * Click handler that removes one photo view from the activity's photoLayout and deletes the two
 * image files that go with it.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.FileUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DeletePhotoListener implements View.OnClickListener {

    final AgainstSwindleActivity activity;

    DeletePhotoListener(AgainstSwindleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The clicked view's tag must hold the FrameLayout to remove, and that layout's tag must
        // hold the file-name stem as a String.
        FrameLayout rl = (FrameLayout) v.getTag();
        activity.photoLayout.removeView(rl);
        String time = (String) rl.getTag();
        // For a stem of 123, this builds picDir+123.jpg here and picDir+s_123.jpg on the next
        // line.
        String picPath = activity.picDir + time + ".jpg";
        String smallPicPath = activity.picDir + "s_" + time + ".jpg";
        FileUtil.deleteFile(picPath);
        FileUtil.deleteFile(smallPicPath);
        NBSEventTraceEngine.onClickEventExit();
    }
}
