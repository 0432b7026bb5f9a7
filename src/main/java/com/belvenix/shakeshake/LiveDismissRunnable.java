/*
 * Delayed action that dismisses the dialog held by a LiveActivity.LiveDialogHolder and then shows
 * a feature-not-ready toast on that holder's activity.
 */
package com.belvenix.shakeshake;

import com.belvenix.util.ToastUtil;

class LiveDismissRunnable implements Runnable {
    final LiveActivity.LiveDialogHolder dialogTask;

    LiveDismissRunnable(LiveActivity.LiveDialogHolder dialogTask) {
        this.dialogTask = dialogTask;
    }

    @Override
    public void run() {
        dialogTask.dialog.dismiss();
        ToastUtil.show(dialogTask.activity, "功能完善中,敬请期待！");
    }
}
