package com.belvenix.myfragment;

import android.support.v4.app.Fragment;

/**
 * Builds the points-shop home page hosted by ShopingActivity.
 */
public class ShoppingFragmentFactory {

	public static Fragment create() {
		return new HomeFragment2();
	}
}
