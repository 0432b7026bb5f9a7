/*
 * Wraps one ShopDetailData object with a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShopDetailResponse_V1 implements Serializable {
	public String status;
	public ShopDetailData data;
	public String message;
}
