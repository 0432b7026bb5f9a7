/*
 * Carries status, message and a data payload that is a plain String.
 */
package com.belvenix.response;

import java.io.Serializable;

public class RegisterResponse implements Serializable {
	public String status;
	public String data;
	public String message;
}
