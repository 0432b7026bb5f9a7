/*
 * Wraps ActivityListData entries and a RecommendPic banner array with RollResponseInfo paging, a
 * status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class RollResponse implements Serializable {
	public String status;
	public RollResponseInfo info;
	public ActivityListData[] data;
	public RecommendPic[] banner;
	public String message;
}
