/*
 * Holds tid, title, img, link_content and linktype, the same String fields as NewsData.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewsLunBoData implements Serializable {
	public String tid;
	public String title;
	public String img;
	public String link_content;
	public String linktype;
}
