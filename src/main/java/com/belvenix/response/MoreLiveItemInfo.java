package com.belvenix.response;

import java.io.Serializable;

public class MoreLiveItemInfo implements Serializable{
	//url  应该探图链接.   img   图片地址
	public String url;
	public String img;

}
