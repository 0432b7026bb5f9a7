/*
 * Keeps the tab group and the title in step with the pager. Selecting page i checks tab i and,
 * once news items are loaded, shows item i's title.
 */
package com.belvenix.shakeshake;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SpecialNewsPageListener implements ViewPager.OnPageChangeListener {

	final SpecialNewsActivity activity;

	SpecialNewsPageListener(SpecialNewsActivity newsactivity) {
		activity = newsactivity;
	}

	public void onPageScrollStateChanged(int i) {
	}

	public void onPageScrolled(int i, float f, int j) {
	}

	public void onPageSelected(int i) {
		NBSEventTraceEngine.onPageSelectedEnter(i, this);
		activity.tabGroup.check(i);
		// Titles use the same page number as the index, so newsItems needs at least as many
		// entries as there are pages.
		if (activity.newsItems != null && activity.newsItems.length > 0) {
			activity.titleView.setText(activity.newsItems[i].title);
		}
		NBSEventTraceEngine.onPageSelectedExit();
	}
}
