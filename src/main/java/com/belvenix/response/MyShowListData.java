/*
 * Holds one item of a show list as plain public fields with no behavior, marked Serializable.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyShowListData implements Serializable {
	public String tid;
	public String fid;
	public String subject;
	public String uid;
	public String username;
	public String dateline;
	public String video;
	public String message;
	public String image;
	/**
	 * likecount, displayorder and commentcount are Strings, not ints, so any arithmetic or sorting
	 * needs parsing first.
	 */
	public String likecount;
	public String displayorder;
	public String headerimg;
	public String nickname;
	public String commentcount;
}
