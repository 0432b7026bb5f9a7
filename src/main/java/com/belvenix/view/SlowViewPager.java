/*
 * A ViewPager whose private mScroller field is swapped through reflection for an a_2 built with
 * ViewPager's static sInterpolator. Its one-argument setCurrentItem jumps without smooth
 * scrolling, while touch paging is left to ViewPager.
 */
package com.belvenix.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * 使用自定义Scroller的ViewPager
 */
public class SlowViewPager extends ViewPager {
	private com.liuguangqiang.framework.widget.viewpager.a_2 scroller;

	public SlowViewPager(Context context) {
		super(context);
		initScroller();
	}

	public SlowViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initScroller();
	}

	/**
	 * The field names are ViewPager internals; if the lookup or assignment throws, the exception
	 * is swallowed and the default scroller stays.
	 */
	private void initScroller() {
		try {
			Field mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
			sInterpolator.setAccessible(true);
			scroller = new com.liuguangqiang.framework.widget.viewpager.a_2(getContext(),
                   (Interpolator)sInterpolator.get(null));
			mScroller.set(this, scroller);
		} catch (Exception e) {
		}
	}

	@Override
	public void setCurrentItem(int item) {
		// Forces smoothScroll to false, so callers that want an animated change must use the
		// two-argument overload.
		super.setCurrentItem(item, false);
	}
}
