/*
 * Holds one full shop list item with owner, pricing, status and timing fields, all as Strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShopListItemInfo implements Serializable {
	public String tid;
	public String typeid;
	public String uid;
	public String username;
	public String virtual;
	public String att;
	public String name;
	public String number;
	public String ext_price;
	/**
	 * The five price fields (ext_price, base_price, delta_price, real_price, top_price) are
	 * Strings, so comparing or summing them needs parsing first.
	 */
	public String base_price;
	public String delta_price;
	public String real_price;
	public String top_price;
	public String hot;
	public String aid;
	public String status;
	public String extid;
	public String post_info;
	public String gettime;
	public String getaddr;
	public String gettype;
	public String starttimefrom;
	public String starttimeto;
	public String poststatus;
	public String lastuser;
	public String channel_flag;
	public String detail_url;
	public String extra;
}
