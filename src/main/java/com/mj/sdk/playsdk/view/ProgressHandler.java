/*
 * On each message, copies the video's current position into the bottom bar's seek progress and
 * formatted time text. A position of 0 or less leaves both untouched.
 */
package com.mj.sdk.playsdk.view;

import android.os.Handler;
import android.os.Message;

import com.mj.sdk.playsdk.util.TimeFormatUtil;

class ProgressHandler extends Handler {
   final MJPlayBottomView view;
   ProgressHandler(MJPlayBottomView view) {
      this.view = view;
   }

   @Override
   public void handleMessage(Message msg) {
      if (view.videoView.getCurrentPosition() > 0) {
         view.speedProgress.setProgress(view.videoView.getCurrentPosition());
         view.playTimer.setText(TimeFormatUtil.format(view.videoView.getCurrentPosition()));
      }
   }
}
