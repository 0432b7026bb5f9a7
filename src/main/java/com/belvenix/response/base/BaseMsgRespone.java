/*
 * Base shape with returnCode and returnDesc strings; ReportColumnResponse extends it.
 */
package com.belvenix.response.base;

import java.io.Serializable;

public class BaseMsgRespone implements Serializable {
	public String returnCode;
	public String returnDesc;
}
