/*
 * Wraps a status, a message, ShopListPageInfo paging and an array of MyShowListData items.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyShowListResponse implements Serializable {
	public String status;
	public ShopListPageInfo info;
	public MyShowListData[] data;
	public String message;
}
