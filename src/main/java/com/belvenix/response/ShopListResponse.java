/*
 * Wraps ShopListItemInfo items with paging, but has no status or message field.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShopListResponse implements Serializable {
	public ShopListPageInfo info;
	public ShopListItemInfo[] data;
}
