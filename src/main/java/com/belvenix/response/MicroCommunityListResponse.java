/*
 * Status and message with ShopListPageInfo paging and a MicroCommunityListData array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MicroCommunityListResponse implements Serializable{

	
	public String status;
	public String message;
	public ShopListPageInfo info;
	public MicroCommunityListData[] data;
	
}
