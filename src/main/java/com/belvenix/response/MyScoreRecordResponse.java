/*
 * Status and message with ShopListPageInfo paging and a MyScoreRecordData array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyScoreRecordResponse implements Serializable {

	public String status;
	public String message;
	public ShopListPageInfo info;
	public MyScoreRecordData[] data;
}
