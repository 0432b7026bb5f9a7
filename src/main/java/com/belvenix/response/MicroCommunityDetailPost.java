/*
 * Post body and author fields plus imgs, an array of MicroCommunityPicDetail entries each carrying
 * orig and thumb.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MicroCommunityDetailPost implements Serializable{

	public String title;
	public String content;
	public String username;
	public String authorid;
	public String avatar;
	public String dateline;
	public MicroCommunityPicDetail[] imgs;
	public String nickname;
	
}
