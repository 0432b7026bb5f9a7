/*
 * Wraps ShopListData_V1 rows with ShopListPageInfo paging, a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShopListResponse_V1 implements Serializable {
	public String status;
	public ShopListPageInfo info;
	public ShopListData_V1[] data;
	public String message;
}
