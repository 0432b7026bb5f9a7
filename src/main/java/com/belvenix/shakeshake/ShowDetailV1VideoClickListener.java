/*
 * Plays the video whose address is stored as the clicked view's String tag, passing it as a
 * one-item list to VideoPlayerLauncher.launch with 3 and three null arguments.
 */
package com.belvenix.shakeshake;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.belvenix.player.VideoPlayerLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

class ShowDetailV1VideoClickListener implements View.OnClickListener {
	final MyShowDetailActivity_V1 activity;
	ShowDetailV1VideoClickListener(MyShowDetailActivity_V1 activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View arg0) {
		NBSEventTraceEngine.onClickEventEnter(arg0, this);

		Log.i("MyShowDetailActivity_V1","视频地址 = "+arg0.getTag());		
		ArrayList<String> urls = new ArrayList<String>();
		Uri uri = Uri.parse((String) arg0.getTag());
		String url;
		// E.g. a tag whose scheme is http keeps its full text, while a bare path such as /a/b.mp4
		// yields just that path.
		if (uri != null) {
			String scheme = uri.getScheme();
			Log.i("MyShowDetailActivity_V1", "scheme = " + scheme);
			// without a scheme the tag is treated as a local path
			url = scheme != null ? uri.toString() : uri.getPath();
		} else {
			url = null;
		}
		// url is added even when null, so the list always holds exactly one entry.
		urls.add(url);
		VideoPlayerLauncher.launch(activity, 3, null, null, null, urls);
		NBSEventTraceEngine.onClickEventExit();
	}

}
