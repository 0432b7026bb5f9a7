/*
 * Advances the home banner pager one page per message whose what is 1, bouncing from end to end.
 * The direction lives in the fragment's scrollBackward flag, which this handler flips at either
 * edge.
 */
package com.belvenix.myfragment;

import android.os.Handler;
import android.os.Message;

class BannerAutoScrollHandler extends Handler
{
	final HomeFragment2	owner;

	BannerAutoScrollHandler(HomeFragment2 fragment)
	{
		owner = fragment;
	}

	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		if(msg.what == 1)
		{
			if(owner.scrollBackward)
			{
				// At page 0, 0 - 1 = -1 meets this test, so the direction flips and the pager
				// steps forward to page 1.
				if(owner.bannerPager.getCurrentItem() - 1 <= -1)
				{
					owner.scrollBackward = false;
					owner.bannerPager.setCurrentItem(owner.bannerPager.getCurrentItem() + 1);
				}
				else
				{
					owner.bannerPager.setCurrentItem(owner.bannerPager.getCurrentItem() - 1);
				}
			}
			else
			{
				// With 3 pages, from page 2 the sum 2 + 1 = 3 >= 3, so the direction flips and
				// page 1 is shown.
				if(owner.bannerPager.getCurrentItem() + 1 >= owner.bannerPager.getAdapter().getCount())
				{
					owner.scrollBackward = true;
					owner.bannerPager.setCurrentItem(owner.bannerPager.getCurrentItem() - 1);

				}
				else
				{
					owner.bannerPager.setCurrentItem(owner.bannerPager.getCurrentItem() + 1);
				}
			}
		}
	}
}
