/*
 * Carries only a status and a msg String, with no payload.
 */
package com.belvenix.response;

import java.io.Serializable;

public class NewPraiseResponse implements Serializable {
	public String status;
	public String msg;
}
