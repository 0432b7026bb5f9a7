/*
 * Callback for the SDK auth result on the image view. Success with SDK permission shows the image,
 * reapplies the current screen mode, hides the spinner and starts an ImageLoadTask. Missing
 * permission shows a permission error, and a failed auth shows an auth error.
 */
package com.mj.sdk.playsdk.view;

import android.os.AsyncTask;
import android.view.View;

import com.mj.sdk.playsdk.config.AppConfig;
import com.mj.sdk.playsdk.util.PermissionPrefs;
import com.mj.sdk.playsdk.util.SdkClient;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ImagePlayStateListener implements SdkClient.SdkCallback {
  final MJImagePlayView imagePlayView;

   ImagePlayStateListener(MJImagePlayView view) {
    imagePlayView = view;
  }

  @Override
  public void onResult(boolean isAuthSuccess) {
    // AppConfig.debugMode holds the auth result, and playback and tick handling elsewhere check it
    // before acting.
    AppConfig.debugMode = isAuthSuccess;
    if (isAuthSuccess) {

      if (1 == PermissionPrefs.getInstance(imagePlayView.context).getSdkPermission()) {

        // Report "1" is sent when this view reports views or is in double-screen mode (status 2).
        if (imagePlayView.canVVReport || imagePlayView.screenStatus == 2) {
          imagePlayView.sendReport("1");
        }

        imagePlayView.showImageView();
        imagePlayView.setScreenStatus(imagePlayView.screenStatus);
        imagePlayView.progressBarLayout.setVisibility(View.GONE);
        MJImagePlayView.ImageLoadTask loadTask = imagePlayView.new ImageLoadTask();
        String[] params = new String[0];
        if (!(loadTask instanceof AsyncTask)) {
          loadTask.execute(params);
        } else {
          NBSAsyncTaskInstrumentation.execute((AsyncTask) loadTask, params);
        }
      } else {
        imagePlayView.showPermissionError();
      }
    } else {
      imagePlayView.showAuthError();
    }
  }
}
