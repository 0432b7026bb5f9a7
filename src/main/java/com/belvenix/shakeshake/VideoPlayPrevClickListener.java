/*
 * The previous button restarts the current video by seeking the activity's videoView to position 0
 * and does not switch videos.
 */
package com.belvenix.shakeshake;

import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VideoPlayPrevClickListener implements View.OnClickListener {
	final MyShowVideoPlayActivity activity;
	VideoPlayPrevClickListener(MyShowVideoPlayActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Log.v("MyShowVideoPlayActivity", "pre btn clicked");
		activity.videoView.seekTo(0.0);
		NBSEventTraceEngine.onClickEventExit();
	}

}
