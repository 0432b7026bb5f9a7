/*
 * One group-buy order: time, state text, payment details, order number, goods, total price,
 * credits, order state and a MyGrouponSpec array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyGrouponData implements Serializable {

	public String add_time;
	public String statedesc;
	public String payment_id;
	public String payment_name;
	public String order_no;
	public String goods_name;
	public String default_image;
	public MyGrouponSpec[] spec_quantity;
	/**
	 * Kept as a string, separate from the per-spec price and qty values in spec_quantity.
	 */
	public String totalprice;
	public String payment_code;
	public String credits;
	public String orderstate;
	public String payment_url;
}
