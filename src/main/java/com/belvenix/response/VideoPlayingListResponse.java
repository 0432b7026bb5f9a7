/*
 * Status and message around paging info, a VideoLikeData, a notice string and a CommentData array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class VideoPlayingListResponse implements Serializable {
	public String status;
	public ShopListPageInfo info;
	public VideoLikeData like;
	public String notice;
	public CommentData[] comment;
	public String message;
}
