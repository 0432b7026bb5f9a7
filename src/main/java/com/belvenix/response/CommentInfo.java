package com.belvenix.response;

import java.io.Serializable;

/**
 * Holds one comment entry. isZan starts false, good and bypost are ints, and every other field is
 * a string.
 */
public class CommentInfo implements Serializable
{

	public String headurl;
	public String username;
	public String uid;
	public boolean isZan = false;
	public String articleurl;
	public String time;
	public String title;
	public int good;
	public String msg;
	public String id;
	public int bypost;
}
