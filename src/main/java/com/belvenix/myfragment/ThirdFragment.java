package com.belvenix.myfragment;

/**
 * 个人空间：我的回复
 */
public class ThirdFragment extends UserDynamicFragment {
	public ThirdFragment() {
		super("3");
	}
}
