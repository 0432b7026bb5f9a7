/*
 * Status and message around a ViolationData array, the same fields as ViolationResponse.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ViolationAddResponse implements Serializable {
	public String status;
	public ViolationData[] data;
	public String message;
}
