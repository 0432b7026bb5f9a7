/*
 * Status and message with ShopListPageInfo paging and a MicroCommunityData array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MicroCommunityResponse implements Serializable{
	
	public String status;
	public String message;
	public ShopListPageInfo info;
	public MicroCommunityData[] data;
	
}
