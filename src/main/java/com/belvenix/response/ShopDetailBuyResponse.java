/*
 * Wraps one ShopDetailBuyData with a code, a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShopDetailBuyResponse implements Serializable {
	public ShopDetailBuyData data;
	public String code;
	public String status;
	public String message;
}
