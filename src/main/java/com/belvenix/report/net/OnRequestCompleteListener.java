/*
 * Callback that takes a success flag and a text payload when a request ends.
 */
package com.belvenix.report.net;

public interface OnRequestCompleteListener {
	public void requestComplete(Boolean result, String responseBody);
}
