/*
 * Dialog button handler that closes the dialog whose button was clicked and then calls the
 * activity's initDraft method.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class InitDraftListener implements DialogInterface.OnClickListener {

    final AgainstSwindleActivity activity;

    InitDraftListener(AgainstSwindleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.initDraft();
    }
}
