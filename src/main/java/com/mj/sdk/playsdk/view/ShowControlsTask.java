/*
 * Slides the right and bottom control bars back in with their slide-in animations, found by
 * resource name, then makes both VISIBLE (0), mirroring the hide task.
 */
package com.mj.sdk.playsdk.view;

import android.view.animation.AnimationUtils;

import com.mj.sdk.playsdk.util.ResourceIds;

class ShowControlsTask implements Runnable {
   final MJVideoPlayView view;
   ShowControlsTask(MJVideoPlayView view) {
      this.view = view;
   }

   @Override
   public void run() {
      view.rightView.startAnimation(AnimationUtils.loadAnimation(view.context, ResourceIds.getAnimId(view.context, "mjsdk_slide_in_right")));
      view.bottomView.startAnimation(AnimationUtils.loadAnimation(view.context, ResourceIds.getAnimId(view.context, "mjsdk_slide_in_down")));
      view.bottomView.setVisibility(0);
      view.rightView.setVisibility(0);
   }
}
