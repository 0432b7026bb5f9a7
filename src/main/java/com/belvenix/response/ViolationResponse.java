/*
 * Same shape as ViolationAddResponse: status, a ViolationData array and message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ViolationResponse implements Serializable {
	public String status;
	public ViolationData[] data;
	public String message;
}
