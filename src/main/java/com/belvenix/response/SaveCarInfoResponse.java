/*
 * Returns an array of ViolationData alongside a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class SaveCarInfoResponse implements Serializable {
	public String status;
	public ViolationData[] data;
	public String message;
}
