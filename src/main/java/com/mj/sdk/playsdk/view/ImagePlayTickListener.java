/*
 * Tick callback that acts only while AppConfig.debugMode is true. Visible controls are kept up by
 * resetting the countdown to 3. Hidden ones are shown: the back button in double-screen mode,
 * otherwise the full controls.
 */
package com.mj.sdk.playsdk.view;

import com.jalvarix.sdk.listener.Callback;
import com.mj.sdk.playsdk.config.AppConfig;

class ImagePlayTickListener implements Callback {
  final MJImagePlayView imagePlayView;

   ImagePlayTickListener(MJImagePlayView imagePlayView) {
    this.imagePlayView = imagePlayView;
  }

  @Override
  public void onComplete() {
    if (AppConfig.debugMode) {
      if (!imagePlayView.controlsHidden) {
        imagePlayView.countdown = 3;
      } else if (imagePlayView.screenStatus == 2) {
        imagePlayView.toggleBackButton();
      } else {
        imagePlayView.toggleControls();
      }
    }
  }
}
