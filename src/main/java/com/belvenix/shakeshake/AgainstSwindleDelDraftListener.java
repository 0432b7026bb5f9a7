/*
 * Dialog button handler that closes the dialog first and then calls the activity's delDraft, so
 * the draft is removed only through this button.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class AgainstSwindleDelDraftListener implements DialogInterface.OnClickListener {
    final AgainstSwindleActivity_V1 activity;

    AgainstSwindleDelDraftListener(AgainstSwindleActivity_V1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.delDraft();
    }
}
