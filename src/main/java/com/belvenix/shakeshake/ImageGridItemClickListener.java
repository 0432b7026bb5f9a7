/*
 * Refreshes the image grid when a cell is tapped. It only redraws the cells from the adapter's
 * current data and does not change the selection itself.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ImageGridItemClickListener implements OnItemClickListener {
	final ImageGridActivity	activity;

	ImageGridItemClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		NBSEventTraceEngine.onItemClickEnter(arg1, arg2, this);
		activity.adapter.notifyDataSetChanged();
		NBSEventTraceEngine.onItemClickExit();
	}
}
