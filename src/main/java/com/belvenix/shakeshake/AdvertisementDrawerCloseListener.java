/*
 * When the activity's sliding drawer closes, this swaps the dragger handle's background to the
 * shake_report_dragger_up drawable and replays a short slide-in on the report view.
 */
package com.belvenix.shakeshake;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SlidingDrawer;

class AdvertisementDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	final AdvertisementShakeActivity activity;
	
	AdvertisementDrawerCloseListener(AdvertisementShakeActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onDrawerClosed() {
		activity.draggerView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shake_report_dragger_up));
		// Y runs from -1.0 to 0.0 of the view's own height, so the report view starts one full
		// height above its place and slides down into it over 200 ms, while X stays fixed.
		TranslateAnimation ta=new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, 
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		ta.setDuration(200);
		ta.setFillAfter(false);
		activity.reportView.startAnimation(ta);
	}

}
