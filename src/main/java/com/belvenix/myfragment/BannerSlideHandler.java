/*
 * Moves the banner pager one page for each message with code 1. It goes forward until the last
 * page and then backward until the first, and slideBackward on the fragment keeps the direction
 * between messages. Each handled message asks the fragment to schedule the next slide, so the
 * cycle ends once a message arrives while isMiddle() on the host is false.
 */
package com.belvenix.myfragment;

import android.os.Handler;
import android.os.Message;

// Auto-advances the banner pager, reversing direction at either end.
class BannerSlideHandler extends Handler {
    final BannerFragment bannerFragment;

    BannerSlideHandler(BannerFragment fragment) {
        this.bannerFragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The host activity must be a FrameActivity, or the cast throws.
        if(message.what == 1 && ((FrameActivity)this.bannerFragment.hostActivity).isMiddle()) {
            if(this.bannerFragment.slideBackward) {
                // At the first page while going backward, the direction flips and the pager steps
                // forward; with 3 pages the sequence runs 0,1,2,1,0,1.
                if(this.bannerFragment.viewPager.getCurrentItem() - 1 <= -1) {
                    this.bannerFragment.slideBackward = false;
                    this.bannerFragment.viewPager.setCurrentItem(this.bannerFragment.viewPager.getCurrentItem() + 1);
                }
                else {
                    this.bannerFragment.viewPager.setCurrentItem(this.bannerFragment.viewPager.getCurrentItem() - 1);
                }
            }
            else if(this.bannerFragment.viewPager.getCurrentItem() + 1 >= this.bannerFragment.viewPager.getAdapter().getCount()) {
                // At the last page while going forward, the direction flips and the pager steps
                // back one page.
                this.bannerFragment.slideBackward = true;
                this.bannerFragment.viewPager.setCurrentItem(this.bannerFragment.viewPager.getCurrentItem() - 1);
            }
            else {
                this.bannerFragment.viewPager.setCurrentItem(this.bannerFragment.viewPager.getCurrentItem() + 1);
            }

            // Rescheduling happens only on this path, so a message that fails the check does not
            // queue another slide.
            this.bannerFragment.scheduleNextSlide();
            return;
        }
    }
}
