/*
 * Like TVResponse, but adds recommend_news and holds news as an array of TVNewsData_V1 groups.
 */
package com.belvenix.response;

import java.io.Serializable;

public class TVResponse_V1 implements Serializable {
	public String status;
	public RecommendData[] recommend_tv;
	public RecommendNews[] recommend_news;
	public TVNewsData_V1[] news;
	public String message;
}
