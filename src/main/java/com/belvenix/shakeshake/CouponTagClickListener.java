/*
 * Opens a popup built from the clicked view's string tag, shown centered over the activity's main
 * view, with tracing calls around the work.
 */
package com.belvenix.shakeshake;

import android.view.Gravity;
import android.view.View;

import com.belvenix.mywidgets.CouponPopupWindow;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CouponTagClickListener implements View.OnClickListener
{
	final MyCouponRecordActivity activity;

	CouponTagClickListener(MyCouponRecordActivity a)
	{
		activity = a;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The tag must be a String or this cast throws ClassCastException.
		String tag = (String) v.getTag();
		CouponPopupWindow menuWindow = new CouponPopupWindow(activity, tag);
		menuWindow.showAtLocation((View) activity.findViewById(R.id.main),
				Gravity.CENTER, 0, 0);
		NBSEventTraceEngine.onClickEventExit();
	}
}
