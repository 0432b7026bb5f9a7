/*
 * Serializable vehicle record of six Strings, with notes beside most fields.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ViolationData implements Serializable {
	public String engine_no;//发动机号
	public String frame_no;//车架号
	public String vehicle_type;//号牌种类
	public String vehicle;//车牌号 
	public String pid;
	public String owner_name;//车主
}
