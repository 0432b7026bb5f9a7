/*
 * Completes image picking: it copies every selected path from the adapter into the follow-post
 * screen's static image list, then closes the grid.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

class ImageGridDoneListener implements OnClickListener {
	final ImageGridActivity	activity;

	ImageGridDoneListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		ArrayList<String> paths = new ArrayList<String>();
		// The paths are the values of the adapter's selectedPaths map, and their order follows
		// that map's iteration order.
		for (String path : activity.adapter.selectedPaths.values()) {
			paths.add(path);
		}
		// Paths are appended to what the list already holds, so earlier selections are kept.
		MicrobarDetailFollowActivity.imgPathList.addAll(paths);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
