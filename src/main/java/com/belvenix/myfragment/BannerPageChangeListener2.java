/*
 * Keeps the banner's indicator group and title in step with the pager; only page selection is
 * handled, and the scroll callbacks are left empty.
 */
package com.belvenix.myfragment;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BannerPageChangeListener2 implements ViewPager.OnPageChangeListener {
    final BannerFragment bannerFragment;

    BannerPageChangeListener2(BannerFragment bannerFragment) {
        this.bannerFragment = bannerFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSEventTraceEngine.onPageSelectedEnter(position, this);
        // The position is passed as the id to check, so indicator ids must equal page indexes;
        // this runs even before banner data has arrived.
        this.bannerFragment.indicatorGroup.check(position);
        if(this.bannerFragment.bannerData != null && this.bannerFragment.bannerData.lunbo != null && this.bannerFragment.bannerData.lunbo
                .length > 0) {
            // position indexes lunbo directly, so the pager must hold one page per entry, in the
            // same order.
            this.bannerFragment.titleView.setText(this.bannerFragment.bannerData.lunbo[position].title);
        }

        NBSEventTraceEngine.onPageSelectedExit();
    }
}
