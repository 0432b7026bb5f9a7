/*
 * Paging data with count as a string and page, perpage and num as ints.
 */
package com.belvenix.response;

import java.io.Serializable;

public class JoinListPageInfo implements Serializable {

	public String count;
	public int page;
	public int perpage;
	public int num;
}
