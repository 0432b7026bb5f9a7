/*
 * Wraps a single NewsADData payload with a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewsADResponse implements Serializable {
	public NewsADData data;
	public String status;
	public String message;
}
