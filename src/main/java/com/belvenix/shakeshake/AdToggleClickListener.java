/*
 * Toggles the activity's player controller on each click, hiding it when it is visible and showing
 * it otherwise, with the toggle wrapped in NBSEventTraceEngine enter and exit calls.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AdToggleClickListener implements View.OnClickListener
{
	final VideoViewPlayingActivity2 activity;
	
	AdToggleClickListener(VideoViewPlayingActivity2 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Any state other than VISIBLE, such as INVISIBLE or GONE, leads to show().
		if (activity.playerController.getVisibility() == View.VISIBLE)
		{
			activity.playerController.hide();
		} else
		{
			activity.playerController.show();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
