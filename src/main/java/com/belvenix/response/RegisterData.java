/*
 * Holds userinfo as a single String, not as a RegisterUserInfo object.
 */
package com.belvenix.response;

import java.io.Serializable;

public class RegisterData implements Serializable {
	public String userinfo;
}
