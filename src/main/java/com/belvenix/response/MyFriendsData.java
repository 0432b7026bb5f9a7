/*
 * One friend entry: avatar, nickname, fuid, fusername, dateline and messagenum, all held as
 * strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyFriendsData implements Serializable{

	public String avatar;
	public String nickname;
	//用户ID
	public String fuid;
	//用户的昵称
	public String fusername;
	public String dateline;//时间戳，注意转换
	//对方向自己发送消息的数量，0表示没有新消息
	public String messagenum;

}
