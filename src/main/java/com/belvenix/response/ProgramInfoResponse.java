/*
 * Wraps an array of CompereData with ShopListPageInfo paging, a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ProgramInfoResponse implements Serializable {
	public String status;
	public ShopListPageInfo info;
	public CompereData[] data;
	public String message;
}
