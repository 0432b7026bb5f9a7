/*
 * Click listener that logs a double-screen back click for an image resource through StatReporter,
 * then closes the landscape image activity that hosts the view.
 */
package com.mj.sdk.playsdk.view;

import android.view.View;

import com.mj.sdk.playsdk.activity.ImagePlayLandscapeActivity;
import com.mj.sdk.playsdk.config.AppConfig;
import com.mj.sdk.playsdk.util.StatReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;

class DoubleScreenBackListener implements View.OnClickListener {
  final MJImagePlayView imagePlayView;

   DoubleScreenBackListener(MJImagePlayView view) {
    this.imagePlayView = view;
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    HashMap<String, String> params = new HashMap<>();
    params.put("clickType", "double_screen_back");
    params.put("screenType", "double");
    params.put("resType", "image");
    // The event is sent before finish() runs. The cast requires the view's context to be an
    // ImagePlayLandscapeActivity.
    StatReporter.reportEvent(AppConfig.eventType, params);
    ((ImagePlayLandscapeActivity) imagePlayView.context).finish();
    NBSEventTraceEngine.onClickEventExit();
  }
}
