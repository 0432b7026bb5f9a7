/*
 * Handles a click in CompereTieDetailActivity_V1 by calling updateHabitAnalysis with the
 * activity's authorNameView and the post author's id. The same view is passed whichever view was
 * clicked.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompereTieDetailV1ClickListener implements View.OnClickListener{
	private final CompereTieDetailActivity_V1 activity;
	
	CompereTieDetailV1ClickListener(CompereTieDetailActivity_V1 activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Skipped until tieDetail and its post have loaded.
		if(activity.tieDetail != null && activity.tieDetail.post != null ) {
        	activity.updateHabitAnalysis(activity.authorNameView,activity.tieDetail.post.authorid);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
