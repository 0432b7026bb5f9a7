package com.belvenix.response;

import java.io.Serializable;

/**
 * Per the field comment, info is present only on success, so check status before reading it.
 */
public class MoreLiveResponse implements Serializable{

	public String status;//	ok 成功  error 错误
	public String message;//	当status为error时存在
	public ShopListPageInfo info;//分页信息，当返回成功时，显示分页信息
	public MoreLiveItemInfo[] data;
}
