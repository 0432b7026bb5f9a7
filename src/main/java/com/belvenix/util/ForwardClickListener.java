/*
 * Passes a click on to the media control's externalClickListener when one is set, and does nothing
 * otherwise; the call sits between the event-trace engine's enter and exit hooks.
 */
package com.belvenix.util;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ForwardClickListener implements OnClickListener {

	final MyMediaControl mediaControl;

	ForwardClickListener(MyMediaControl mediaControl) {

		this.mediaControl = mediaControl;
	}

	public void onClick(View view) {

		NBSEventTraceEngine.onClickEventEnter(view, this);
		if (mediaControl.externalClickListener != null)
			mediaControl.externalClickListener.onClick(view);
		NBSEventTraceEngine.onClickEventExit();
	}
}
