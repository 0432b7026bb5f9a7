/*
 * Detail record for one event: text, message URL, address, a position object, a time range,
 * counters, status and image, with every field except position a string.
 */
package com.belvenix.response;

import java.io.Serializable;

public class JoinDetailData implements Serializable {

	public String uid;
	public String subject;
	public String message;
	public String message_url;
	public String address;
	/**
	 * Coordinates live in JoinDetailDataPos as string X and Y, so numeric use needs parsing.
	 */
	public JoinDetailDataPos position;
	public String starttime;
	public String endtime;
	public String peoplenum;//参与人数
	public String credit;
	public String count;//客户端点赞量
	public String readnum;//浏览量
	public String addtime;
	public String astatus;//0:未参加 1:已参加  2:已结束
	public String imgUrl;
}
