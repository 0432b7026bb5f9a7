/*
 * Carries only status and message, the same two fields as base.BaseResponse.
 */
package com.belvenix.response;

import java.io.Serializable;

public class UploadUGCResponse implements Serializable {
	public String status;
	public String message;
}
