/*
 * Handles a pick from the location menu popup: if the picked item's tag differs from the one
 * shown, it copies the item's text and tag into the menu label and starts a fresh location load,
 * and the popup is dismissed either way.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LocationMenuClickListener implements View.OnClickListener {
	final MyLocationActivity activity;

	LocationMenuClickListener(MyLocationActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onClick(View chlidView) {
		NBSEventTraceEngine.onClickEventEnter(chlidView, this);
		// Both the menu label's tag and the picked view's tag must hold Integers, since unboxing a
		// null tag throws; picking the entry already shown skips the reload.
		int pretag = (Integer) activity.menuTextView.getTag();
		int currinttag = (Integer) chlidView.getTag();
		if (pretag != currinttag) {
			activity.menuTextView.setText(((TextView) chlidView).getText());
			activity.menuTextView.setTag(currinttag);
			NBSAsyncTaskInstrumentation.execute((AsyncTask) activity.new LoadLocationTask(), new Object[0]);
		}
		activity.menuPopup.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
