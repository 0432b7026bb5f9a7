/*
 * Carries a status, a msg and a refer String, with no other payload.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewsReplyResponse implements Serializable {
	public String status;
	public String msg;
	public String refer;
}
