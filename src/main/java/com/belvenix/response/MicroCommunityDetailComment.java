/*
 * One comment: avatar, title, content, username, nickname, authorid and dateline, all strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MicroCommunityDetailComment implements Serializable{

	public String avatar;//头像
	public String title;
	public String content;//内容
	public String username;
	public String nickname;
	public String authorid;//评论用户ID
	public String dateline;
}
