/*
 * Ties seek bar drags to the video view's auto-hide timer. Starting a drag cancels the timer and
 * resets the countdown. Releasing seeks to the bar's position, re-arms the hide schedule and sets
 * play status 0.
 */
package com.mj.sdk.playsdk.view;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
   final MJPlayBottomView view;
   SeekBarListener(MJPlayBottomView view) {
      this.view = view;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
      // Nulling the field lets later checks see that no timer is running.
      if(view.videoView.hideTimer != null) {
         view.videoView.countdown = 3;
         view.videoView.hideTimer.cancel();
         view.videoView.hideTimer = null;
      }

      view.isHidden = true;
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      if(seekBar.getProgress() >= 0) {
         view.videoView.seekTo(seekBar.getProgress());
         view.videoView.countdown = 3;
         view.videoView.scheduleHide();
      }

      view.videoView.setPlayStatus(0);
      view.isHidden = false;
   }
}
