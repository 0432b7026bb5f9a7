/*
 * Status and message with ShopListPageInfo paging and a MyShowLikeListData array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyShowLikeListResponse implements Serializable {

	public String status;
	public String message;
	public ShopListPageInfo info;
	public MyShowLikeListData[] data;

}
