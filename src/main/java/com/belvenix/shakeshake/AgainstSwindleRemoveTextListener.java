/*
 * Removes one text entry from the draft. The delete button's tag holds the entry's FrameLayout,
 * whose tag is the base name; from it both the .txt file and the v_ image in draftDir are deleted.
 * The text label is then shown or hidden by the remaining child count.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AgainstSwindleRemoveTextListener implements View.OnClickListener {
    final AgainstSwindleActivity_V1 activity;

    AgainstSwindleRemoveTextListener(AgainstSwindleActivity_V1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        FrameLayout fl = (FrameLayout) v.getTag();
        activity.textContainer.removeView(fl);
        String Iname = (String) fl.getTag();
        String fileName1 = activity.draftDir + Iname + ".txt";
        String fileName2 = activity.draftDir + "v_" + Iname + ".jpg";
        ToastUtil.deleteFile(fileName1);
        ToastUtil.deleteFile(fileName2);
        // One child is left out of the count: with 2 children left the label shows, with 1 or none
        // it is hidden.
        if (activity.textContainer.getChildCount() - 1 > 0) {
            activity.textLabel.setVisibility(View.VISIBLE);
        } else {
            activity.textLabel.setVisibility(View.GONE);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
