/*
 * Receives the raw recommendation response text, empty when the request failed.
 */
package com.neusoft.sdk;

public interface RecResultCallback {
	public void resultHandle(String result);
}
