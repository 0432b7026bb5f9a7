/*
 * Paging data reused by many responses in this package, so a change here affects all of them;
 * count is a String.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShopListPageInfo implements Serializable {
	public int page;
	public int num;
	public String count;
	public int perpage;
}
