/*
 * Pairs ShopListPageInfo paging with an array of NewsData items.
 */
package com.belvenix.response;

import java.io.Serializable;

public class TVNewsData implements Serializable {
	public ShopListPageInfo info;
	public NewsData[] data;
}
