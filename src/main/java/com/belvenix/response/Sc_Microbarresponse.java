/*
 * Combines a Weiba array and Sc_MicrobarData rows with PagerInfo paging, a status and a message.
 */
package com.belvenix.response;

public class Sc_Microbarresponse{
	public Sc_MicrobarWeiBa[]  Weiba;
	public PagerInfo info;
	public Sc_MicrobarData[] data;
	public String status;
	public String message;
	
}
