/*
 * Opens ProgramSuggestionListActivity with a fixed title extra for any tapped suggestion row.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProgramSuggestionItemClickListener implements AdapterView.OnItemClickListener{

	final ProgramSuggestionActivity activity;
	
	ProgramSuggestionItemClickListener(ProgramSuggestionActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// The tapped position and id are not passed on, so every row opens the same screen with
		// the same extras.
		Intent intent = new Intent(activity,ProgramSuggestionListActivity.class);
		intent.putExtra("title", "栏目名称");
		activity.startActivity(intent);
		NBSEventTraceEngine.onItemClickExit();
	}

}
