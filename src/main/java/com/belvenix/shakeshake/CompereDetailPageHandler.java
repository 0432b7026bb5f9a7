/*
 * Moves CompereDetailActivity's banner pager by one page for each message whose what is 1,
 * sweeping back and forth instead of wrapping. The direction is kept in the activity's
 * isScrollingBack flag, which flips at each end.
 */
package com.belvenix.shakeshake;

import android.os.Handler;
import android.os.Message;

class CompereDetailPageHandler extends Handler{
	private final CompereDetailActivity activity;
	
	CompereDetailPageHandler(CompereDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Moves the banner one page, turning around at either end
		if (msg.what == 1) {
			if (activity.isScrollingBack) {
				// Example with 3 pages, going back from page 0: 0 - 1 = -1, so the flag clears and
				// the pager moves forward to page 1.
				if ((activity.bannerPager.getCurrentItem() - 1) <= -1) {
					activity.isScrollingBack = false;
					activity.bannerPager.setCurrentItem(activity.bannerPager.getCurrentItem() + 1);
				} else {
					activity.bannerPager.setCurrentItem(activity.bannerPager.getCurrentItem() - 1);
				}
			} else {
				// Example going forward from page 2 of 3: 2 + 1 = 3 reaches the count, so the flag
				// is set and the pager steps back to page 1.
				if ((activity.bannerPager.getCurrentItem() + 1) >= activity.bannerPager.getAdapter()
						.getCount()) {
					activity.isScrollingBack = true;
					activity.bannerPager.setCurrentItem(activity.bannerPager.getCurrentItem() - 1);
				} else {
					activity.bannerPager.setCurrentItem(activity.bannerPager.getCurrentItem() + 1);
				}
			}
		}
	}
}
