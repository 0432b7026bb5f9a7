/*
 * Token result of a third-party login; expires_in is an int while remind_in stays a String.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ThirdLoginTokenResponse implements Serializable {
	public String access_token;
	public String scope;
	public String openid;
	public String uid;
	public String remind_in;
	public String refresh_token;
	public int expires_in;
	public String status;
	public String message;

	
}
