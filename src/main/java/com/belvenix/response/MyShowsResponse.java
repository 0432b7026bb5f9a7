/*
 * Pairs a status and message with an array of MyShowsData entries; it carries no paging info.
 */
package com.belvenix.response;

import java.io.Serializable;

public class MyShowsResponse implements Serializable {
	public String status;
	public MyShowsData[] data;
	public String message;
}
