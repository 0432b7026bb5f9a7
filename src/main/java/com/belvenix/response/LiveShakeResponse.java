/*
 * Only status and message strings, with no data field.
 */
package com.belvenix.response;

import java.io.Serializable;

public class LiveShakeResponse implements Serializable {

	public String status;
	public String message;

}
