/*
 * Holds an int uid together with a username and a password String.
 */
package com.belvenix.response;

import java.io.Serializable;

public class RegisterUserInfo implements Serializable {
	public int uid;
	public String username;
	public String password;
}
