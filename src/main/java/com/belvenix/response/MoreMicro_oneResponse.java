/*
 * Status and message with a MoreMicro_oneData array.
 */
package com.belvenix.response;

public class MoreMicro_oneResponse {

	public String status;
	public String message;
	public MoreMicro_oneData[] data;
	
	
}
