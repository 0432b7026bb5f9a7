/*
 * Status and message around ShopListPageInfo paging and a VoteData array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class VoteInfoResponse implements Serializable {
	public String status;
	public ShopListPageInfo info;
	public VoteData[] data;
	public String message;
}
