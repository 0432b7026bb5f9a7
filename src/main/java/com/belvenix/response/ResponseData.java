/*
 * Holds an id, key and value String triple; it is not Serializable.
 */
package com.belvenix.response;

public class ResponseData {
	public String id;
	public String key;
	public String value;
}
