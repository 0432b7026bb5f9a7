/*
 * Holds one article's metadata and content as Strings, plus a Staticilepaths array; hitcount and
 * duration are Strings too, so callers parse them before any arithmetic.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewsResponse implements Serializable {
	public String id;
	public String refername;
	public String siteid;
	public String title;
	public String content;
	public String publisheDate;
	public String RelativeArticle;
	public String keyword;
	public String summary;
	public String author;
	public String catalogid;
	public String logo;
	public String type;
	public String duration;
	public String hitcount;
	public String attribute;
	public Staticilepaths[] staticilepaths;
}
