/*
 * Handles taps on my-orders list rows by only recording the click through the NBS trace engine. No
 * navigation or state change occurs.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GrouponMyItemClickListener implements OnItemClickListener {
	final GrouponMyActivity	activity;

	GrouponMyItemClickListener(GrouponMyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		NBSEventTraceEngine.onItemClickExit();
	}
}
