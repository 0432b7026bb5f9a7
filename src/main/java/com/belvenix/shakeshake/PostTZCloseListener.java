/*
 * Closes the post editor by finishing PostTZActivity when the close control is tapped, inside the
 * event-trace bracket.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PostTZCloseListener implements View.OnClickListener{

	final PostTZActivity activity;
	
	PostTZCloseListener(PostTZActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();

	}

}
