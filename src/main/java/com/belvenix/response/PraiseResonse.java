/*
 * Carries only a status and a message String.
 */
package com.belvenix.response;

import java.io.Serializable;

public class PraiseResonse implements Serializable {
	public String status;
	public String message;
}
