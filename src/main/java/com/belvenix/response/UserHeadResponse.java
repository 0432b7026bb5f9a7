/*
 * Status and message around one UserHeadData.
 */
package com.belvenix.response;

import java.io.Serializable;

public class UserHeadResponse implements Serializable {
	public String status;
	public UserHeadData data;
	public String message;
}
