/*
 * Callback that receives an UploadResult once a file upload finishes.
 */
package com.belvenix.report.net;

public interface OnFileUploadedListener {
	public void onFileUploaded(UploadResult result);
}
