/*
 * Status and message with ShopListPageInfo paging and a MyLiveShakePresentData array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyLiveShakePresentResponse implements Serializable {

	public String status;
	public String message;
	public ShopListPageInfo info;
	public MyLiveShakePresentData[] data;
}
