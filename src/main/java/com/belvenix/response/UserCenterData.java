/*
 * Serializable user record whose uid is a String, unlike the int uid in UserCenterResponse.
 */
package com.belvenix.response;

import java.io.Serializable;

public class UserCenterData implements Serializable {
	public String uid;
	public String username;
	public String nickname;
	public String mobile;
}
