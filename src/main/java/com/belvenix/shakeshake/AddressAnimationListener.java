/*
 * Reacts to the end of the address activity's step animations by hiding the overlay and putting
 * the list for the current step into the address list view. The activity's selectStep decides
 * which animation counts. At step 0 only firstStepAnimation acts, and at step 1 only
 * secondStepAnimation acts. Start and repeat events do nothing.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.view.animation.Animation;

class AddressAnimationListener implements Animation.AnimationListener{
	private final AddressActivity activity;
	
	AddressAnimationListener(AddressActivity activity){
		this.activity = activity;
	}
	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		if(activity.selectStep == 0)
		{
			if (animation == activity.firstStepAnimation)
			{
				activity.overlayView.setVisibility(View.GONE);
				// Step 0 also hides the secondary view, which step 1 leaves as it is.
				activity.secondaryView.setVisibility(View.GONE);
				// A new adapter is built over the step's list each time rather than refilling the
				// old one.
				activity.addressAdapter = activity.new AddressAdapter(activity.firstStepList);
				activity.addressListView.setAdapter(activity.addressAdapter);
			}
		}
		else if (activity.selectStep == 1)
		{
			if (animation == activity.secondStepAnimation) {
				activity.overlayView.setVisibility(View.GONE);
				activity.addressAdapter = activity.new AddressAdapter(activity.secondStepList);
				activity.addressListView.setAdapter(activity.addressAdapter);
			}
		}

	}

}
