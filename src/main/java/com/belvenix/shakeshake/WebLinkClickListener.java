/*
 * Opens a web view screen from the live screen, wrapped in the tracing agent's click enter and
 * exit calls.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class WebLinkClickListener implements View.OnClickListener
{
	final MoreLiveActivity activity;

	WebLinkClickListener(MoreLiveActivity a)
	{
		activity = a;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent i = new Intent(activity, WebViewActivity2.class);
		// The address is fixed here rather than taken from the clicked view.
		i.putExtra("url", "http://v.livetv.example");
		activity.startActivity(i);
		NBSEventTraceEngine.onClickEventExit();
	}
}
