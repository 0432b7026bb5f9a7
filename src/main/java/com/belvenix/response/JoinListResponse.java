/*
 * Status and message with JoinListPageInfo paging and a JoinListData array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class JoinListResponse implements Serializable {

	public String status;
	public String message;
	public JoinListPageInfo info;
	public JoinListData[] data;
}
