/*
 * Timer task that lowers the image view's countdown and posts an empty message to its UI handler
 * so the new value gets checked.
 */
package com.mj.sdk.playsdk.view;

import java.util.TimerTask;

class ImagePlayTimerTask extends TimerTask {
  final MJImagePlayView imagePlayView;

   ImagePlayTimerTask(MJImagePlayView view) {
    imagePlayView = view;
  }

  @Override
  public void run() {
    imagePlayView.countdown--;
    imagePlayView.uiHandler.sendMessage(imagePlayView.uiHandler.obtainMessage());
  }
}
