/*
 * Handles a tap on the back control of the double-screen video view. It logs a click statistics
 * event tagged as a double-screen video back press, then finishes the hosting activity.
 */
package com.mj.sdk.playsdk.view;

import android.view.View;

import com.mj.sdk.playsdk.activity.VideoPlayActivity;
import com.mj.sdk.playsdk.config.AppConfig;
import com.mj.sdk.playsdk.util.StatReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;

class BackClickListener implements View.OnClickListener {
   final MJVideoPlayView view;
   BackClickListener(MJVideoPlayView view) {
      this.view = view;
   }

   @Override
   public void onClick(View clicked) {
      // The trace engine's enter and exit calls bracket the whole handler, so the exit must stay
      // the last step.
      NBSEventTraceEngine.onClickEventEnter(clicked, this);
      HashMap<String, String> params = new HashMap<>();
      params.put("clickType", "double_screen_back");
      params.put("screenType", "double");
      params.put("resType", "video");
      StatReporter.reportEvent(AppConfig.eventType, params);

      ((VideoPlayActivity)view.context).finish();
      NBSEventTraceEngine.onClickEventExit();
   }
}
