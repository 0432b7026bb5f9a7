package com.belvenix.response;

/**
 * Element type of each FlagData array; every field is a string.
 */
public class BreakAddressData {

	/**
	 * tag_id : 270
	 * tag_name : 前门
	 * cat_name : 位置
	 */

	public String tag_id;
	public String tag_name;
	public String cat_name;
}
