/*
 * Base shape with status and message strings; entity classes that extend BaseResponse get the
 * separate entity.BaseResponse instead.
 */
package com.belvenix.response.base;

import java.io.Serializable;

public class BaseResponse implements Serializable {
	public String status;
	public String message;
}
