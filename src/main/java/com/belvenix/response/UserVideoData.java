/*
 * Serializable record of one user video post; every field is a String, commentnum and likenum
 * included, so counts need parsing before any arithmetic.
 */
package com.belvenix.response;

import java.io.Serializable;

public class UserVideoData implements Serializable {
	public String commentnum;
	public String content;
	public String fid;
	public String time;
	public String title;
	public String imgUrl;
	public String videoUrl;
	public String videoImgUrl;
	public String nickname;
	public String likenum;
	public String Eid;
}
