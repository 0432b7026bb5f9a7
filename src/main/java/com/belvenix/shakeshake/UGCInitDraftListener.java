package com.belvenix.shakeshake;

import android.content.DialogInterface;

/**
 * Dialog button handler that closes the dialog first and then has the UGC activity set up its
 * draft.
 */
class UGCInitDraftListener implements DialogInterface.OnClickListener {
	
	final UGCActivity activity;
	
	UGCInitDraftListener(UGCActivity ugcactivity) {
		activity = ugcactivity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		activity.initDraft();
	}
}
