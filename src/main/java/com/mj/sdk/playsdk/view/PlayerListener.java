/*
 * Maps player events onto the video view's state. onViewClick marks playback started, reports "2",
 * hides the loading indicators and resumes or seeks. onViewFocus sets play status 1 and either
 * closes the double-screen activity or resets and shows the controls. onViewTouch marks playback
 * stopped, reports "3" and resets the controls, while onViewSelected feeds the bar's secondary
 * progress.
 */
package com.mj.sdk.playsdk.view;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvarix.sdk.listener.ViewEventListener;
import com.jalvarix.viewcore.view.TextureBaseView;
import com.mj.sdk.playsdk.activity.VideoPlayDoubleActivity;

class PlayerListener implements ViewEventListener {
   final MJVideoPlayView view;
   PlayerListener(MJVideoPlayView view) {
      this.view = view;
   }

   @Override
   public boolean onViewAction(TextureBaseView target, int what, Object extra) {
      // Every action is left unhandled.
      return false;
   }

   @Override
   public void onViewClick(TextureBaseView target) {
      view.hasStarted = true;
      view.playStartTime = System.currentTimeMillis();
      if(view.canVVReport || view.screenStatus == 2) {
         view.sendReport("2");
      }

      view.progressBarLayout.setVisibility(8);
      view.watermarkProgressLayout.setVisibility(8);
      view.bottomView.startTimer();
      // A play status of 1 skips every resume and seek branch, so the indicators are hidden but
      // playback is not restarted.
      if(view.playStatus != 1) {
         // A saved position above 0 is restored: live streams just resume, while others seek back
         // to it, so a position of 42000 seeks to 42000.
         if(view.currentPosition > 0) {
            if(view.isLive) {
               view.resumePlayback();
            } else {
               view.seekTo(view.currentPosition);
            }

            view.bottomView.updateTime();
         } else if(view.screenStatus == 2) {
            view.resumePlayback();
         } else if(view.canVVReport) {
            // With VV reporting on, playback depends on connectivity. Mobile data alone shows the
            // disconnected notice, no network shows connection lost, and Wi-Fi resumes. Type 0 is
            // mobile and 1 is Wi-Fi.
            ConnectivityManager connectivityManager = (ConnectivityManager)view.context.getSystemService("connectivity");
            NetworkInfo mobileNet = connectivityManager.getNetworkInfo(0);
            NetworkInfo wifiNet = connectivityManager.getNetworkInfo(1);
            // a network type the device lacks is reported as null
            boolean mobileConnected = mobileNet != null && mobileNet.isConnected();
            boolean wifiConnected = wifiNet != null && wifiNet.isConnected();
            if(!wifiConnected && mobileConnected) {
               view.showDisconnected();
            } else if(!wifiConnected && !mobileConnected) {
               view.showConnectionLost();
            } else {
               view.resumePlayback();
            }
         } else {
            view.resumePlayback();
         }
      }

   }

   @Override
   public void onViewFocus(TextureBaseView target) {
      // Status 1 is what onViewClick checks to skip resuming.
      view.playStatus = 1;
      if(view.screenStatus == 2) {
         ((VideoPlayDoubleActivity)view.context).finish();
      } else {
         view.bottomView.updatePlayButton();
         view.bottomView.resetProgress();
         view.bottomView.setVisibility(0);
         view.rightView.setVisibility(0);
      }

   }

   @Override
   public void onViewRelease(TextureBaseView target) {
      view.hasStarted = true;
   }

   @Override
   public boolean onViewTouch(TextureBaseView target, int what, int extra) {
      // Clears the flag that onViewClick and onViewRelease set.
      view.hasStarted = false;
      if(view.canVVReport || view.screenStatus == 2) {
         view.sendReport("3");
      }

      view.playStatus = 1;
      view.bottomView.updatePlayButton();
      view.bottomView.resetProgress();
      view.progressBarLayout.setVisibility(8);
      view.watermarkProgressLayout.setVisibility(8);
      return false;
   }

   @Override
   public void onViewScroll(TextureBaseView target, int x, int y) {
   }

   @Override
   public void onViewTextChanged(TextureBaseView target, String text) {
   }

   @Override
   public void onViewSelected(TextureBaseView target, int progress) {
      view.bottomView.setSecondaryProgress(progress);
   }
}
