/*
 * Wraps one SignData object with a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class SignResponse implements Serializable {
	public String status;
	public SignData data;
	public String message;
}
