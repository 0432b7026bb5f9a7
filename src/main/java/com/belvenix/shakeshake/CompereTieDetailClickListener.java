/*
 * Handles a click in CompereTieDetailActivity by passing the clicked view and the post author's id
 * to the activity's updateHabitAnalysis.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompereTieDetailClickListener implements View.OnClickListener{
	private final CompereTieDetailActivity activity;
	
	CompereTieDetailClickListener(CompereTieDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Nothing happens until tieDetail and its post have loaded.
		if(activity.tieDetail != null && activity.tieDetail.post != null ) {
        	activity.updateHabitAnalysis(v,activity.tieDetail.post.authorid);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
