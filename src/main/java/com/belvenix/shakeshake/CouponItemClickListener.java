/*
 * Handles taps on rows of the coupon record list; the handler only reports the tap's start and end
 * to the event-tracing agent and changes no activity state.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CouponItemClickListener implements AdapterView.OnItemClickListener
{
	final MyCouponRecordActivity activity;

	CouponItemClickListener(MyCouponRecordActivity a)
	{
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		NBSEventTraceEngine.onItemClickExit();
	}
}
