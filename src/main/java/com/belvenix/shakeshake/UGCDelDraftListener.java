package com.belvenix.shakeshake;

import android.content.DialogInterface;

/**
 * Dialog button handler that closes the dialog first and then has the UGC activity delete its
 * draft.
 */
class UGCDelDraftListener implements DialogInterface.OnClickListener {
	
	final UGCActivity activity;
	
	UGCDelDraftListener(UGCActivity ugcactivity) {
		activity = ugcactivity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		activity.delDraft();
	}
}
