/*
 * A click listener that only reports the tap to the event-trace engine, entering and exiting at
 * once, so a tap on its view has no other effect.
 */
package com.belvenix.util;

import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EmptyClickListener implements OnClickListener {

	final MyMediaControl mediaControl;

	EmptyClickListener(MyMediaControl mediaControl) {

		this.mediaControl = mediaControl;
	}

	@Override
	public void onClick(View arg0) {

		NBSEventTraceEngine.onClickEventEnter(arg0, this);
		NBSEventTraceEngine.onClickEventExit();
	}
}
