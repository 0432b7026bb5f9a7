/*
 * Carries only a status and a message, with no payload.
 */
package com.belvenix.response;

import java.io.Serializable;

public class SaveAddressResponse implements Serializable {
	public String status;
	public String message;
}
