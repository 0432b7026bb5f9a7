/*
 * Keeps the banner's indicator group and title text in step with the page that the pager shows.
 */
package com.belvenix.shakeshake;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompereDetailPageListener implements ViewPager.OnPageChangeListener{
	private final CompereDetailActivity activity;

	CompereDetailPageListener(CompereDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		NBSEventTraceEngine.onPageSelectedEnter(position, this);
		// The page position is passed as the id to check, so the indicator buttons' ids must equal
		// the page positions.
		activity.indicatorGroup.check(position);
		// The title is set only once banner data has arrived. The position indexes data directly,
		// so data needs at least as many entries as there are pages.
		if (activity.bannerResponse != null && activity.bannerResponse.data != null
				&& activity.bannerResponse.data.length > 0) {
			activity.bannerTitleView.setText(activity.bannerResponse.data[position].subject);
		}
		NBSEventTraceEngine.onPageSelectedExit();
	}
}
