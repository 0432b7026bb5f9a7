/*
 * Paging values: page, perpage and num are ints, while count is a String.
 */
package com.belvenix.response;

import java.io.Serializable;

public class UserArticleResponseInfo implements Serializable {
	public int page;
	public int perpage;
	public int num;
	public String count;
}
