/*
 * Finishes GalleryActivity when its close view is clicked, with the finish call placed between the
 * trace engine's enter and exit calls.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GalleryCloseListener implements View.OnClickListener {

    final GalleryActivity activity;

    GalleryCloseListener(GalleryActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }

}
