/*
 * Alternate detail record with mostly capitalized field names; compared with JoinDetailData it
 * adds UserName, Free and ImgAid.
 */
package com.belvenix.response;

import java.io.Serializable;

public class JoinDetailData1 implements Serializable {

	public String Uid;
	public String UserName;
	public String Subject;
	public String message;
	public String messageurl;
	public String Addr;
	/**
	 * Uses JoinDetailDataPos1, which has the same string X and Y fields as JoinDetailDataPos.
	 */
	public JoinDetailDataPos1 Position;
	public String StartTime;
	public String EndTime;
	public String PeopleNum;//参与人数
	public String Credit;
	public String count;//客户端点赞量
	public String readnum;//浏览量
	public String CreateTime;
	public String Status;//0:未参加 1:已参加  2:已结束
	public String imgUrl;
	public String Free;
	public String ImgAid;
}
