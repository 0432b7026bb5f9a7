package com.belvenix.shakeshake;

import com.belvenix.report.util.LoadingDialog;

/**
 * Runs when the loading dialog is cancelled. It cancels the fragment's loading dialog and clears
 * its sending flag.
 */
class UploadCancelCallback implements LoadingDialog.CancelCallback {
	
	final PublishFragment fragment;
	
	UploadCancelCallback(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onCancel() {
		fragment.loadingDialog.cancel();
		fragment.sending = false;
	}
}
