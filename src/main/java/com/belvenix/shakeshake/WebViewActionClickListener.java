/*
 * Forwards every click to WebViewActivity.handleClick, wrapping the call in NBSEventTraceEngine
 * enter and exit so the click is traced.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class WebViewActionClickListener implements View.OnClickListener
{
	final WebViewActivity activity;
	
	WebViewActionClickListener(WebViewActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.handleClick(v);
		NBSEventTraceEngine.onClickEventExit();
	}
}
