/*
 * Carries a status and a message String and nothing else.
 */
package com.belvenix.response;

import java.io.Serializable;

public class RejectFriendRespon implements Serializable {
	public String status;
	public String message;
}
