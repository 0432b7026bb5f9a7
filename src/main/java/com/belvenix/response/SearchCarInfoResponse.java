/*
 * Wraps one SearchCarInfoData object, not an array, with a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class SearchCarInfoResponse implements Serializable {
	public String status;
	public SearchCarInfoData data;
	public String message;
}
