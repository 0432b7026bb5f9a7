/*
 * Paged list of VideoBean items; total, pageNum, pageTotal and pageSize are Strings, and the class
 * is not Serializable.
 */
package com.belvenix.response;

public class VRArrayResponse {

	public String total;
	public String sort;
	public String pageNum;
	public String sortField;
	public String pageTotal;
	public String pageSize;
	public VideoBean[] video;

}
