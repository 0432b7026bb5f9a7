/*
 * One post entry: tid, title, uid, names, avatar, zan and pinlun strings, time, an imgUrl array
 * and message.
 */
package com.belvenix.response;

public class MicroBarDetailtiezi {
	public String tid;
	public String title;
	public String uid;
	public String username;
	//头像
	public String userUrl;
	public String zan;
	public String pinlun;
	
	public String time;
	public String nickname;
	public String[] imgUrl;
	public String message;
}
