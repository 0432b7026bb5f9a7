/*
 * Header data as strings: title, abstract1, tiezicon, imgUrl and guanzhucon.
 */
package com.belvenix.response;

public class MicroBarDetailData {
	public String title;
	public String abstract1;

	public String tiezicon;
	public String imgUrl;
	public String guanzhucon;

}
