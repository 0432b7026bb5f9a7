package com.belvenix.response;

import java.io.Serializable;

public class MyMessageResponse implements Serializable{

	public String status;//	ok 成功  error 错误
	public String message;//	当status为error时存在
	public ShopListPageInfo info;
	public MyMessageData[] data;

}
