/*
 * Serializable update entry in which every field is a String, vercode and dateline included, so
 * callers parse any numbers themselves.
 */
package com.belvenix.response;

import java.io.Serializable;

public class UpdateData implements Serializable {
	public String id;
	public String source;
	public String vercode;
	public String desc;
	public String downurl;
	public String dateline;
	public String device_type;
}
