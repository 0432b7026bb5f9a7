package com.belvenix.myfragment;

/**
 * 个人空间：我的回帖
 */
public class SecondFragment extends UserDynamicFragment {
	public SecondFragment() {
		super("2");
	}
}
