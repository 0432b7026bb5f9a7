/*
 * Slides the right and bottom control bars out of view, each with its slide-out animation looked
 * up by resource name.
 */
package com.mj.sdk.playsdk.view;

import android.view.animation.AnimationUtils;

import com.mj.sdk.playsdk.util.ResourceIds;

class HideControlsTask implements Runnable {
   final MJVideoPlayView view;
   HideControlsTask(MJVideoPlayView view) {
      this.view = view;
   }

   @Override
   public void run() {
      view.rightView.startAnimation(AnimationUtils.loadAnimation(view.context, ResourceIds.getAnimId(view.context, "mjsdk_slide_out_right")));
      view.bottomView.startAnimation(AnimationUtils.loadAnimation(view.context, ResourceIds.getAnimId(view.context, "mjsdk_slide_out_down")));
      // Visibility 4 is INVISIBLE, so both bars keep their layout space while hidden.
      view.bottomView.setVisibility(4);
      view.rightView.setVisibility(4);
   }
}
