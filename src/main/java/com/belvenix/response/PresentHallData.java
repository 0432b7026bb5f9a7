/*
 * Holds one present-hall entry with the same five String fields as NewsData.
 */
package com.belvenix.response;

import java.io.Serializable;

public class PresentHallData implements Serializable {
	public String tid;
	public String title;
	public String img;
	public String link_content;
	public String linktype;
}
