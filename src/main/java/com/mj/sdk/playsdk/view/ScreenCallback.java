/*
 * While AppConfig.debugMode is true, a completion toggles hidden controls, or only the back button
 * when screen status is 2. Visible controls instead get their countdown reset to 3.
 */
package com.mj.sdk.playsdk.view;

import com.jalvarix.sdk.listener.Callback;
import com.mj.sdk.playsdk.config.AppConfig;

class ScreenCallback implements Callback {
   final MJVideoPlayView view;
   ScreenCallback(MJVideoPlayView view) {
      this.view = view;
   }

   @Override
   public void onComplete() {
      if(AppConfig.debugMode) {
         if(view.controlsHidden) {
            if(view.screenStatus == 2) {
               view.toggleBackButton();
            } else {
               view.toggleControls();
            }
         } else {
            view.countdown = 3;
         }
      }

   }
}
