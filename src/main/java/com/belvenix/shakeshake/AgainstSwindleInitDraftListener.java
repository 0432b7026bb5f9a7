/*
 * Dialog button handler that closes the dialog first and then calls the activity's initDraft to
 * set the draft up.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class AgainstSwindleInitDraftListener implements DialogInterface.OnClickListener {
    final AgainstSwindleActivity_V1 activity;

    AgainstSwindleInitDraftListener(AgainstSwindleActivity_V1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.initDraft();
    }
}
