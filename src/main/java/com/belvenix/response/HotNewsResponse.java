/*
 * Status and message strings with a single HotNewsData payload rather than an array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class HotNewsResponse implements Serializable {

	public String status;
	public String message;
	public HotNewsData data;
	
}
