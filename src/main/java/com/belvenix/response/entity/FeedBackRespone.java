/*
 * Feedback result with int state, long time and message; its empty entity.BaseResponse parent adds
 * only Serializable.
 */
package com.belvenix.response.entity;

public class FeedBackRespone extends BaseResponse{
	public int state;
	public long time;
	public String message;
}
