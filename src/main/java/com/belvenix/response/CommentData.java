package com.belvenix.response;

import java.io.Serializable;

/**
 * Holds one comment's username, nickname, title, dateline and content, all as strings.
 */
public class CommentData implements Serializable {
	
	public String username;
	public String nickname;
	public String title;
	public String dateline;
	public String content;
}
