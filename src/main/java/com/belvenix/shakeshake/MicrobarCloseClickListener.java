/*
 * Close button handler that finishes the microbar screen, wrapped in the tracing agent's click
 * enter and exit calls.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MicrobarCloseClickListener implements View.OnClickListener
{
	final MoreMicrobarActivity activity;

	MicrobarCloseClickListener(MoreMicrobarActivity a)
	{
		activity = a;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
