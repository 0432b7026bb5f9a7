package com.belvenix.shakeshake;

import android.content.DialogInterface;

/**
 * Dialog button handler that submits the publish form. It does not dismiss the dialog itself.
 */
class UGCDialogConfirmListener implements DialogInterface.OnClickListener {
	
	final PublishFragment fragment;
	
	UGCDialogConfirmListener(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		fragment.submit();
	}
}
