/*
 * When a row in CompereTieDetailActivity's list is tapped, hands that row's textViewName view and
 * the tag stored on it to updateHabitAnalysis.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompereTieDetailItemClickListener implements AdapterView.OnItemClickListener{
	private final CompereTieDetailActivity activity;
	
	CompereTieDetailItemClickListener(CompereTieDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		TextView tv_name = (TextView) view.findViewById(R.id.textViewName);
		// The tag must be a String, or null, set on textViewName when the row was built, or this
		// cast throws.
		activity.updateHabitAnalysis(tv_name, (String)tv_name.getTag());
		NBSEventTraceEngine.onItemClickExit();
	}
	
}
