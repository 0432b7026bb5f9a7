/*
 * Status and message with a MoreMicro_twoData array.
 */
package com.belvenix.response;

public class MoreMicro_twoResponse {
	
	public String status;
	public String message;
	public MoreMicro_twoData[] data;

}
