/*
 * Runs the video view's hide-countdown check on the handler's thread for every message, ignoring
 * its content.
 */
package com.mj.sdk.playsdk.view;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
   final MJVideoPlayView view;
   UpdateHandler(MJVideoPlayView view) {
      this.view = view;
   }

   @Override
   public void handleMessage(Message msg) {
      view.checkHideCountdown();
   }
}
