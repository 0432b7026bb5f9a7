/*
 * Carries one entry's link content, link type, tid, image and title, all as strings with no
 * behavior.
 */
package com.belvenix.response;

import java.io.Serializable;

public class HomePageData implements Serializable{

	public String link_content;
	public String linktype;
	public String tid;
	public String img;
	public String title;
	
}
