package com.belvenix.mywidgets;

import android.app.Activity;

/**
 * 优惠券说明弹窗：显示点中的标签内容
 */
public class CouponPopupWindow extends PrizePopup {

	public CouponPopupWindow(Activity activity, String tag) {
		super(activity, true, tag);
	}
}
