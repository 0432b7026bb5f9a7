/*
 * Status and message with ShopListPageInfo paging and a MyCouponRecordData array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyCouponRecordResponse implements Serializable {

	public String status;
	public String message;
	public ShopListPageInfo info;
	public MyCouponRecordData[] data;
}
