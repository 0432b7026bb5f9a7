/*
 * Closes the shop web screen when its close button is tapped, and wraps the finish call in
 * click-trace enter and exit calls.
 */
package com.mj.sdk.playsdk.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CloseClickListener implements android.view.View.OnClickListener {

	final ShopWebActivity activity;

	CloseClickListener(ShopWebActivity shopwebactivity) {
		super();
		activity = shopwebactivity;
	}

	@Override
	public void onClick(View btnClose) {
		NBSEventTraceEngine.onClickEventEnter(btnClose, this);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
