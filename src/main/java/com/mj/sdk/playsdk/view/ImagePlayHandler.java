/*
 * Handler that answers every message, whatever its content, by having the image view check its
 * hide countdown.
 */
package com.mj.sdk.playsdk.view;

import android.os.Handler;
import android.os.Message;

class ImagePlayHandler extends Handler {
  final MJImagePlayView imagePlayView;

   ImagePlayHandler(MJImagePlayView view) {
    imagePlayView = view;
  }

  @Override
  public void handleMessage(Message msg) {
    imagePlayView.checkHideCountdown();
  }
}
