/*
 * Keeps the banner indicator radio group in step with the pager: each selected page checks the
 * indicator matching its position, and scroll callbacks are ignored.
 */
package com.belvenix.myfragment;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener
{
	final HomeFragment2	owner;

	BannerPageChangeListener(HomeFragment2 fragment)
	{
		owner = fragment;
	}

	public void onPageScrollStateChanged(int state)
	{

	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{

	}

	public void onPageSelected(int position)
	{
		NBSEventTraceEngine.onPageSelectedEnter(position, this);
		// 更新bottom数据
		owner.indicatorGroup.check(position);
		NBSEventTraceEngine.onPageSelectedExit();
	}
}
