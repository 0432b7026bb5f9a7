/*
 * Response shape of status and message around an info object and a UgcData array.
 */
package com.belvenix.response;

import java.io.Serializable;

public class UgcResponse implements Serializable {
	public String status;
	public NewsInfo_YSZ info;
	public UgcData[] data;
	public String message;
}
