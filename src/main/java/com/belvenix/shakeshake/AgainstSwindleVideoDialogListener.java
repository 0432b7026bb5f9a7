/*
 * Dialog button handler that hands control to the activity's showVideoDialog, without dismissing
 * the dialog itself.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;

class AgainstSwindleVideoDialogListener implements DialogInterface.OnClickListener {
    final AgainstSwindleActivity_V1 activity;

    AgainstSwindleVideoDialogListener(AgainstSwindleActivity_V1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showVideoDialog();
    }
}
