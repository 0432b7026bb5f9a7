/*
 * Records a click's enter and exit with NBSEventTraceEngine and nothing more, leaving the activity
 * and the view unchanged.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class WebViewEmptyClickListener implements View.OnClickListener
{
	final WebViewActivity activity;
	
	WebViewEmptyClickListener(WebViewActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		NBSEventTraceEngine.onClickEventExit();
	}
}
