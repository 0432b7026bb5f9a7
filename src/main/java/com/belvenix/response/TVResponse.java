/*
 * Wraps recommend_tv entries and one TVNewsData block with a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class TVResponse implements Serializable {
	public String status;
	public RecommendData[] recommend_tv;
	public TVNewsData news;
	public String message;
}
