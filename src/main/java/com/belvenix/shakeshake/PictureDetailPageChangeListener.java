/*
 * Keeps the picture viewer's caption in step with the pager. Each selected page stores its index
 * and rewrites the indicator text.
 */
package com.belvenix.shakeshake;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PictureDetailPageChangeListener implements ViewPager.OnPageChangeListener{

	final PictureDetailActivity activity;
	
	PictureDetailPageChangeListener(PictureDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int index) {
		NBSEventTraceEngine.onPageSelectedEnter(index, this);
		activity.currentIndex = index;
		// The index is shown one-based: page 0 of 5 images titled "X" reads "(1/5)X".
		activity.indicatorText.setText("(" + (activity.currentIndex + 1) + "/"
				+ activity.imageUrls.length + ")"+ activity.pictureTitle);
		NBSEventTraceEngine.onPageSelectedExit();
	}

}
