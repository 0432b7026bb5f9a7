/*
 * Status and message around a single WheelData.
 */
package com.belvenix.response;

import java.io.Serializable;

public class WheelInfoResponse implements Serializable {
	public String status;
	public WheelData data;
	public String message;
}
