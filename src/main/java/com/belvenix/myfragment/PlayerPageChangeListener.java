/*
 * On each page selected in the main menu pager, resets the fragment's player button to the
 * bt_player drawable and attaches a fresh PlayerClickListener that routes clicks back to the
 * fragment.
 */
package com.belvenix.myfragment;

import android.support.v4.view.ViewPager;

import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PlayerPageChangeListener implements ViewPager.OnPageChangeListener
{
	final MainMenuFragment	owner;

	PlayerPageChangeListener(MainMenuFragment fragment)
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
		owner.playerButton.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.bt_player));
		// Each selection replaces the previous listener with a new one bound to this page-change
		// listener.
		owner.playerButton.setOnClickListener(new PlayerClickListener(this));
		NBSEventTraceEngine.onPageSelectedExit();
	}
}
