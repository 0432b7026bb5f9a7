package com.belvenix.myfragment;

/**
 * 个人空间：我的帖子
 */
public class FirstFragment extends UserDynamicFragment {
	public FirstFragment() {
		super("1");
	}
}
