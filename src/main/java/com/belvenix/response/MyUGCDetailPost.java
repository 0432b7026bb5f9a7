/*
 * Holds one post's text, author, time, images and video fields; record is an int while the rest
 * are Strings or arrays.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyUGCDetailPost implements Serializable {
	public String title;
	public String content;
	public String username;
	public String dateline;
	public int record;
	public MyUGCImageData[] image;
	public String videoaddr;
	public String videothumb;
}
