/*
 * ViewPager subclass whose touch-intercept check catches an IllegalArgumentException from
 * ViewPager, prints its stack trace and reports no interception.
 */
package com.belvenix.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class SafeViewPager extends ViewPager {
	public SafeViewPager(Context context) {
		super(context);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
        	e.printStackTrace();
        }
        // When the exception is caught, result stays false, so the touch is passed on to the child
        // views.
        return result;
	}

}
