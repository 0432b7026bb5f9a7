/*
 * Dialog button listener whose only effect is reporting "no_double_alert_cancel" as a screen
 * change through the owning right-side view.
 */
package com.mj.sdk.playsdk.view;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
   final MJPlayRightView view;
   CancelDialogClickListener(MJPlayRightView view) {
      this.view = view;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      view.reportScreenChange("no_double_alert_cancel");
   }
}
