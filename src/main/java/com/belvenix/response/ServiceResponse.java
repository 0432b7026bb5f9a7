/*
 * Wraps ServiceData entries and a Banner array with a status and a message.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ServiceResponse implements Serializable {
	public String status;
	public String message;
	public ServiceData[] data;
	public Banner[] banner;
}
