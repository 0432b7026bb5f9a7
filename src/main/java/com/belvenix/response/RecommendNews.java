/*
 * Holds one recommend_news entry of TVResponse_V1 with the same five String fields as NewsData.
 */
package com.belvenix.response;

import java.io.Serializable;

public class RecommendNews implements Serializable {
	public String img;
	public String title;
	public String tid;
	public String link_content;
	public String linktype;
}
