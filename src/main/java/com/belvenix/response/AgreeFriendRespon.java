/*
 * Carries message and status plus an extra sqlcode string, with no data payload.
 */
package com.belvenix.response;

import java.io.Serializable;

public class AgreeFriendRespon implements Serializable
{
	public String message;
	public String status;
	public String sqlcode;
}
