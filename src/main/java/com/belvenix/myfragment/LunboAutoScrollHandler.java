/*
 * Moves a NewsFragment's ViewPager one page for each message whose what is 1, bouncing between the
 * ends. autoScrollReverse flips at either end, and the page then steps the other way. Example with
 * three pages, moving forward on page 2: 3 is not below the count, so the flag turns on and page 1
 * is shown; the next messages show page 0, then flip forward to page 1.
 */
package com.belvenix.myfragment;

import android.os.Handler;
import android.os.Message;

class LunboAutoScrollHandler extends Handler {

    final NewsFragment owner;

    LunboAutoScrollHandler(NewsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages with any other what value are ignored.
        if (msg.what == 1 && owner.autoScrollReverse) {
            if (owner.viewPager.getCurrentItem() - 1 > -1) {
                owner.viewPager.setCurrentItem(owner.viewPager.getCurrentItem() - 1);
            } else {
                owner.autoScrollReverse = false;
                owner.viewPager.setCurrentItem(owner.viewPager.getCurrentItem() + 1);
            }
        } else if (msg.what == 1 && !owner.autoScrollReverse) {
            if (owner.viewPager.getCurrentItem() + 1 < owner.viewPager.getAdapter().getCount()) {
                owner.viewPager.setCurrentItem(owner.viewPager.getCurrentItem() + 1);
            } else {
                owner.autoScrollReverse = true;
                owner.viewPager.setCurrentItem(owner.viewPager.getCurrentItem() - 1);
            }
        }
    }
}
