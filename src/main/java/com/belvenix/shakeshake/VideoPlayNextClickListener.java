/*
 * The next button of the video player just finishes MyShowVideoPlayActivity, returning to the
 * screen beneath it, and plays nothing further.
 */
package com.belvenix.shakeshake;

import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VideoPlayNextClickListener implements View.OnClickListener {
	final MyShowVideoPlayActivity activity;
	VideoPlayNextClickListener(MyShowVideoPlayActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Log.v("MyShowVideoPlayActivity", "next btn clicked");
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
