/*
 * Keeps the swipe-back gesture in step with the pager. On each page selection it sets the
 * activity's swipeBackLayout edge tracking to 1 for the first page and to 0 for any other page.
 */
package com.belvenix.shakeshake;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PagerEdgeTrackingListener implements ViewPager.OnPageChangeListener
{
	final WebViewPagerActivity activity;
	
	PagerEdgeTrackingListener(WebViewPagerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		
	}
	
	@Override
	public void onPageSelected(int position)
	{
		NBSEventTraceEngine.onPageSelectedEnter(position, this);
		// swipe-back edge tracking only on the first page
		if (position == 0)
		{
			// The setting follows every selection, so going from page 2 back to page 0 passes 1
			// again.
			activity.swipeBackLayout
					.setEdgeTrackingEnabled(1);
		} else
		{
			activity.swipeBackLayout
					.setEdgeTrackingEnabled(0);
		}
		NBSEventTraceEngine.onPageSelectedExit();
	}
	
	@Override
	public void onPageScrollStateChanged(int state)
	{
		
	}
}
