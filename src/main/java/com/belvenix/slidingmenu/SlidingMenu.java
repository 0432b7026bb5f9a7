package com.belvenix.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：第一个子视图为菜单，a() 切换显示
 */
public class SlidingMenu extends FrameLayout {

	public SlidingMenu(Context context) {
		super(context);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a() {
		if (getChildCount() > 0) {
			View menu = getChildAt(0);
			menu.setVisibility(menu.getVisibility() == VISIBLE ? GONE : VISIBLE);
		}
	}
}
