/*
 * Like RegisterResponse, but data is a RegisterData object instead of a String.
 */
package com.belvenix.response;

import java.io.Serializable;

public class RegisterResponse_V1 implements Serializable {
	public String status;
	public RegisterData data;
	public String message;
}
