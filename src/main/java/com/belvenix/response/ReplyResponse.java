/*
 * Carries status, message and a data payload held as a plain String.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ReplyResponse implements Serializable {
	public String status;
	public String data;
	public String message;
}
