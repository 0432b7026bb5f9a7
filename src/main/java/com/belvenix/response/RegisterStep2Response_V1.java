/*
 * Carries only a status and a message String.
 */
package com.belvenix.response;

import java.io.Serializable;

public class RegisterStep2Response_V1 implements Serializable {
	public String status;
	public String message;
}
