/*
 * Callback with no arguments that signals a file download has finished.
 */
package com.belvenix.report.net;

public interface OnFileDownloadedListener {
	public void onFileDownloaded();
}
