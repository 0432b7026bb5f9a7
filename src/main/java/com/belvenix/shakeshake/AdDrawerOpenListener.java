/*
 * Runs when the sliding drawer opens: it swaps the activity's drawer handle to the downward
 * dragger image and slides the activity's animated view up over 200 ms.
 */
package com.belvenix.shakeshake;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.SlidingDrawer;

class AdDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener
{
	final AdvertisementShakeActivity activity;

	AdDrawerOpenListener(AdvertisementShakeActivity a)
	{
		activity = a;
	}

	@Override
	public void onDrawerOpened()
	{
		activity.drawerHandle
				.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.shake_report_dragger_down));
		// Y goes from 0 to -1.0 of the view's own height, so the view ends one full height above
		// its start.
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
				-1.0f);
		anim.setDuration(200);
		// Fill-after keeps the view at the end position after the animation stops instead of
		// snapping back.
		anim.setFillAfter(true);
		activity.animatedView.startAnimation(anim);
	}
}
