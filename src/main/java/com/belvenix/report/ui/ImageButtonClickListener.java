/*
 * Forwards a click on the report fragment's image button to onClickImageButton of the activity
 * hosting the fragment.
 */
package com.belvenix.report.ui;

import android.view.View;

import com.belvenix.myfragment.FrameActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ImageButtonClickListener implements View.OnClickListener {
	
	final ReportFragment fragment;
	
	ImageButtonClickListener(ReportFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// The cast requires the fragment to be hosted by a FrameActivity; any other host throws
		// ClassCastException here.
		FrameActivity activity = (FrameActivity) fragment.getActivity();
		activity.onClickImageButton();
		NBSEventTraceEngine.onClickEventExit();
	}

}
