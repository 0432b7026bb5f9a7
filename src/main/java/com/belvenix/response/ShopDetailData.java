/*
 * Holds one item's detail: ids, prices, stock, the get* fields and a start-time range, every one a
 * String. stock and the prices need parsing before any arithmetic, and starttimefrom and
 * starttimeto are plain Strings, not time types.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShopDetailData implements Serializable {
	public String tid;
	public String name;
	public String detail_url;
	public String number;
	public String ext_price;
	public String real_price;
	public String att;
	public String stock;
	public String isok;
	public String gettime;
	public String getarea;
	public String post_info;
	public String getaddr;
	public String gettype;
	public String starttimefrom;
	public String starttimeto;
}
