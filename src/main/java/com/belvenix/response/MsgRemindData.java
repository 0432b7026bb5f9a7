package com.belvenix.response;

/**
 * <p>
 * Discription:微微微吧消息提醒<br>
 * 
 */
public class MsgRemindData {

	/**
	 * flage is a string, so compare it with "0" or "1" as text.
	 */
	public String flage;//0为文字类型 1为图片类型
	public String message;
	public String time;//格式"2015-09-17 09:37:35"
}
