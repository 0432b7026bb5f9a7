/*
 * Status and message around paging info in UserArticleResponseInfo and an ArticleListData array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class UserArticleResponse implements Serializable {
	public String status;
	public UserArticleResponseInfo info;
	public ArticleListData[] data;
	public String message;
}
