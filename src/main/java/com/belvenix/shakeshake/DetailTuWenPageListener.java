/*
 * Keeps DetailTuWenActivity's caption and page counter in step with its ViewPager. On each page
 * selection it shows that page's text from detail.imagelist and the page's number.
 */
package com.belvenix.shakeshake;

import android.support.v4.view.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DetailTuWenPageListener implements ViewPager.OnPageChangeListener {

    final DetailTuWenActivity activity;

    DetailTuWenPageListener(DetailTuWenActivity a) {
        activity = a;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageSelected(int arg0) {
        NBSEventTraceEngine.onPageSelectedEnter(arg0, this);
        // The selected index must be within detail.imagelist, because it indexes that array
        // directly.
        activity.descriptionTextView.setText(activity.detail.imagelist[arg0].text);
        // Pages are counted from zero but shown from one, so selecting page 0 displays "1".
        activity.pageTextView.setText(Integer.toString(arg0 + 1));
        NBSEventTraceEngine.onPageSelectedExit();
    }

}
