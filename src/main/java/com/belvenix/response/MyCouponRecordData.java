/*
 * One coupon record: code, name, imgurl, end_time, codeurl and status, all strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyCouponRecordData implements Serializable {

	public String code;
	public String name;
	public String imgurl;
	public String end_time;
	public String codeurl;
	public String status;
}
