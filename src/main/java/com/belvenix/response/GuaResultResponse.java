/*
 * Plain data holder pairing a status and message string with a ResultData payload.
 */
package com.belvenix.response;

import java.io.Serializable;

public class GuaResultResponse implements Serializable{

	public String status;
	public String message;
	public ResultData data;

}
