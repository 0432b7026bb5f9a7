package com.mj.sdk.playsdk.view;

import java.util.TimerTask;

/**
 * Each run is one tick. It lowers countdown by one and posts a check message.
 */
class CountdownTask extends TimerTask {
   final MJVideoPlayView view;
   CountdownTask(MJVideoPlayView view) {
      this.view = view;
   }

   @Override
   public void run() {
      // counts down on the timer thread, the check itself runs on the handler's thread
      view.countdown = view.countdown - 1;
      view.uiHandler.sendMessage(view.uiHandler.obtainMessage());
   }
}
