/*
 * Wraps an array of MyUGCListData rows with ShopListPageInfo paging, a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyUGCListResponse implements Serializable {
	public String status;
	public ShopListPageInfo info;
	public MyUGCListData[] data;
	public String message;
}
