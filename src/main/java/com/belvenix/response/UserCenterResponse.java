/*
 * Flat user record with no status wrapper; here uid is an int.
 */
package com.belvenix.response;

import java.io.Serializable;

public class UserCenterResponse implements Serializable {
	// 用户名
	public String username;
	// 用户ID
	public int uid;
	// 号码
	public String mobile;
}
