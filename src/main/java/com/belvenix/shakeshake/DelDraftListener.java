/*
 * Dialog button handler that closes the dialog whose button was clicked and then calls the
 * activity's delDraft method.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class DelDraftListener implements DialogInterface.OnClickListener {

    final AgainstSwindleActivity activity;

    DelDraftListener(AgainstSwindleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.delDraft();
    }
}
