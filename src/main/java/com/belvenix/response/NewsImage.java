/*
 * Describes one image-set news entry with ObjectInfo's subType, an int position and page, and an
 * imgdata array of NewsImageData.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewsImage extends ObjectInfo implements Serializable {
	public String newid;
	public String datetime;
	public String title;
	public String description;
	public String type;
	public String link_content;
	public String share_link;
	public int position;
	public String commentflag;
	public int page;

	public NewsImageData[] imgdata;
}
