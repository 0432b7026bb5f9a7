/*
 * Row holder of int icon, title and type values plus a showNext flag.
 */
package com.belvenix.response.entity;

public class UserOtherRespone {
	public int otherIcon;
	public int otherTitle;
	public boolean showNext;
	public int otherType;

	/**
	 * Leaves every field at its default, 0 or false.
	 */
	public UserOtherRespone() {
		super();
	}

	/**
	 * The showRightImage argument is stored in showNext.
	 */
	public UserOtherRespone(int otherIcon, int otherTitle, boolean showRightImage, int otherType) {
		super();
		this.otherIcon = otherIcon;
		this.otherTitle = otherTitle;
		this.showNext = showRightImage;
		this.otherType = otherType;
	}

}
