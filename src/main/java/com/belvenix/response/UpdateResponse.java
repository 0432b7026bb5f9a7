/*
 * Status and message around a single UpdateData, not an array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class UpdateResponse implements Serializable {
	public String status;
	public UpdateData data;
	public String message;
}
