/*
 * Carries a status, a message, an InfoBean with a token and needMobileBinding, and a DataBean with
 * an int uid, nickname, username and mobile; needMobileBinding is a String, not a boolean.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ThirdLoginResponse implements Serializable {
	public String status;
	public InfoBean info;
	public DataBean data;
	public String message;

	public static class InfoBean {
		public String token;
		public String needMobileBinding;
	}

	public static class DataBean {
		public int uid;
		public String nickname;
		public String username;
		public String mobile;
	}
}
