/*
 * Paging data where page, num, count and perpage are all ints.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewsInfo_YSZ implements Serializable {
	public int page;
	public int num;
	public int count;
	public int perpage;
}
