/*
 * Holds one item's name, pic, unit and prices; both prices and discount_str are Strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShopCommentData implements Serializable {
	public String present_price;
	public String original_price;
	public String pic;
	public String unit;
	public String discount_str;
	public String name;
}
