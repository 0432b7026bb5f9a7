/*
 * Wraps a single ShakeADData object with a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShakeADResponse implements Serializable {
	public String status;
	public String message;
	public ShakeADData data;
}
