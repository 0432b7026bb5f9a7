/*
 * Serializable user record; uid is an int while credits and msgnum are Strings.
 */
package com.belvenix.response;

import java.io.Serializable;

public class UserInfoData implements Serializable {
	public int uid;
	public String username;
	public String avator;
	public String nickname;
	public String credits;
	public String msgnum;
	public String issign;
}
