/*
 * When the LiveShake sliding drawer closes, it sets the handle's background to the
 * shake_report_dragger_up drawable and slides the drawer content in from above.
 */
package com.belvenix.shakeshake;

import android.view.animation.TranslateAnimation;
import android.widget.SlidingDrawer;

class LiveShakeDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    final LiveShakeActivity activity;

    LiveShakeDrawerCloseListener(LiveShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed() {
        activity.dragHandle.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shake_report_dragger_up));
        // fromY -1.0 to toY 0.0, relative to the view's own height: the content starts one full
        // height above its spot and moves down into place.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200l);
        // fillAfter false lets the view rest at its layout position once the 200 ms animation
        // ends.
        animation.setFillAfter(false);
        activity.drawerContent.startAnimation(animation);
    }
}
