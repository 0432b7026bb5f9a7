/*
 * Status and message around a single ResultData.
 */
package com.belvenix.response;

import java.io.Serializable;

public class WheelResultResponse implements Serializable {
	public String status;
	public ResultData data;
	public String message;
}
