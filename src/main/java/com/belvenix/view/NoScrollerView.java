/*
 * A ViewPager that refuses touch input, so swipes do not turn pages, and whose one-argument
 * setCurrentItem jumps without smooth scrolling. At construction, its private mScroller field is
 * replaced through reflection by an a_2 built with ViewPager's static sInterpolator.
 */
package com.belvenix.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * 禁止ViewPager滚动
 */
public class NoScrollerView extends ViewPager {
    private com.liuguangqiang.framework.widget.viewpager.a_2 scroller;

    public NoScrollerView(Context context) {
        super(context);
        initScroller();
    }

    public NoScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    /**
     * Any reflection failure is swallowed, leaving the default scroller in place.
     */
    private void initScroller() {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field sInterpolator = ViewPager.class
                    .getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);
            scroller = new com.liuguangqiang.framework.widget.viewpager.a_2(getContext(),
                    (Interpolator)sInterpolator.get(null));
            mScroller.set(this, scroller);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods keeps the pager from claiming or consuming
        // gestures.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
