/*
 * Status and message strings with one InviteFriendData payload.
 */
package com.belvenix.response;

import java.io.Serializable;

public class InviteFriendResponse implements Serializable {

	public String status;
	public String message;
	public InviteFriendData data;
}
