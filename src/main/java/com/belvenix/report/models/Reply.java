/*
 * Holds one reply's content and reply time as plain strings with no parsing; Report keeps these in
 * its replies list.
 */
package com.belvenix.report.models;

public class Reply implements java.io.Serializable {
	private String replyTime;
	private String content;
	public String getContent() {
		return content;
	}
	public String getReplyTime() {
		return replyTime;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}
	
	
}
