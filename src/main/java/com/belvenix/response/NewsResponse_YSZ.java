/*
 * Wraps NewsInfo_YSZ paging and a NewsData_YSZ payload with a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewsResponse_YSZ implements Serializable {
	public String status;
	public String message;
	public NewsInfo_YSZ info;
	public NewsData_YSZ data;
}
