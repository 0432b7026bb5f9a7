/*
 * When the LiveShake sliding drawer opens, it sets the handle's background to the
 * shake_report_dragger_down drawable and slides the drawer content upward out of view.
 */
package com.belvenix.shakeshake;

import android.view.animation.TranslateAnimation;
import android.widget.SlidingDrawer;

class LiveShakeDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    final LiveShakeActivity activity;

    LiveShakeDrawerOpenListener(LiveShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened() {
        activity.dragHandle.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shake_report_dragger_down));
        // fromY 0.0 to toY -1.0, relative to the view's own height: the content moves up by
        // exactly its height over 200 ms.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(200l);
        // fillAfter true keeps the content drawn at the shifted position after the animation,
        // until another animation such as the one on close replaces it.
        animation.setFillAfter(true);
        activity.drawerContent.startAnimation(animation);
    }
}
