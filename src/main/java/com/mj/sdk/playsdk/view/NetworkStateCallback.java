/*
 * Reacts to the SDK client's check result before playback. Failure shows the connection-lost
 * state, and success without SDK permission 1 shows a play error. Success with it shows the
 * player, picks a loading indicator, then either starts playback or refuses double-screen mode.
 */
package com.mj.sdk.playsdk.view;

import android.widget.Toast;

import com.mj.sdk.playsdk.config.AppConfig;
import com.mj.sdk.playsdk.util.PermissionPrefs;
import com.mj.sdk.playsdk.util.SdkClient;

class NetworkStateCallback implements SdkClient.SdkCallback {
   final MJVideoPlayView view;
   NetworkStateCallback(MJVideoPlayView view) {
      this.view = view;
   }

   @Override
   public void onResult(boolean success) {
      // The result is kept globally, and ScreenCallback toggles controls only while it is true.
      AppConfig.debugMode = success;
      if(success) {
         if(1 == PermissionPrefs.getInstance(view.context).getSdkPermission()) {
            view.showPlayerView();
            // A nonzero watermark-loading flag shows the watermark progress layout instead of the
            // plain bar; 0 is VISIBLE and 8 is GONE.
            if(PermissionPrefs.getInstance(view.context).getWmLoading() != 0) {
               view.watermarkProgressLayout.setVisibility(0);
               view.progressBarLayout.setVisibility(8);
            } else {
               view.progressBarLayout.setVisibility(0);
               view.watermarkProgressLayout.setVisibility(8);
            }

            view.setScreenStatus(view.screenStatus);
            // In screen status 2 without double-play support, it stops here with a toast, hides
            // both indicators and never starts playback.
            if(view.screenStatus == 2 && 1 != PermissionPrefs.getInstance(view.context).getSupportDoublePlay()) {
               Toast.makeText(view.context, "sdk不支持双屏", Toast.LENGTH_LONG).show();
               view.progressBarLayout.setVisibility(8);
               view.watermarkProgressLayout.setVisibility(8);
            } else {
               if(view.canVVReport || view.screenStatus == 2) {
                  view.sendReport("1");
               }

               view.restartPlayback();
               view.scheduleHide();
            }
         } else {
            view.showPlayError();
         }
      } else {
         view.showConnectionLost();
      }

   }
}
