// Stand-in for the liuguangqiang framework's (obfuscated) ViewPager scroller with a fixed, slower duration.
package com.liuguangqiang.framework.widget.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class a_2 extends Scroller {
    private static final int DURATION = 800;

    public a_2(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
