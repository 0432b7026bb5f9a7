/*
 * Moves the news pager one page for each message whose what is 1, bouncing between the two ends
 * instead of wrapping around. The activity's reverseSlide flag holds the current direction, and
 * other messages are ignored.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.os.Message;

class SpecialNewsSlideHandler extends Handler {

	final SpecialNewsActivity activity;

	SpecialNewsSlideHandler(SpecialNewsActivity newsactivity) {
		activity = newsactivity;
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 1:
			// Slide back and forth, reversing direction at either end
			if (activity.reverseSlide) {
				// Example with 3 pages: moving backward at page 0 flips the flag and steps to page
				// 1. Moving forward at page 2 flips it back and steps to page 1.
				if(activity.viewPager.getCurrentItem()-1<=-1){
					activity.reverseSlide = false;
					activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
				}else{
					activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem()-1);
				}
			} else {
				if (activity.viewPager.getCurrentItem() + 1 >=  activity.viewPager.getAdapter().getCount()) {
					activity.reverseSlide = true;
					activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
				}else{
					activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem()+1);
				}
			}
			break;
		default:
			break;
		}
	}
}
