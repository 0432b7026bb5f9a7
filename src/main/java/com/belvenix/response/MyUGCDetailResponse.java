/*
 * Bundles a MyUGCDetailPost with its MicroCommunityDetailComment array, ShopListPageInfo paging, a
 * status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyUGCDetailResponse implements Serializable {
	public String status;
	public ShopListPageInfo info;
	public MicroCommunityDetailComment[] comment;
	public MyUGCDetailPost post;
	public String message;
}
