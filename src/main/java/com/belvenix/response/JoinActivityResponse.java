/*
 * Status and message strings with a JoinActivityData payload that declares no fields.
 */
package com.belvenix.response;

import java.io.Serializable;

public class JoinActivityResponse implements Serializable {

	public String status;
	public String message;
	public JoinActivityData data;
}
