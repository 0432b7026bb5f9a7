/*
 * Keeps the carousel's indicator radio group and title in step with the ViewPager. On each page
 * selection it checks the indicator at that position and shows that banner's title when one is
 * present. Scroll progress and scroll-state callbacks are ignored.
 */
package com.belvenix.myfragment;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LunboPageChangeListener implements ViewPager.OnPageChangeListener {

    final NewsFragment owner;

    LunboPageChangeListener(NewsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        NBSEventTraceEngine.onPageSelectedEnter(arg0, this);
        // The page position is passed to check as a view id, so the indicator buttons' ids must
        // equal their page positions.
        owner.indicatorGroup.check(arg0);

        if ((owner.lunboInfos.get(arg0) != null) && (owner.lunboInfos.get(arg0).title != null) && (owner.lunboInfos.size() > 0)) {
            owner.titleText.setText(owner.lunboInfos.get(arg0).title);
        }
        NBSEventTraceEngine.onPageSelectedExit();
    }
}
