/*
 * On a row tap, finds the row's name TextView and hands it, along with the String stored as its
 * tag, to the activity's loadShowDetailData.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowDetailItemClickListener implements AdapterView.OnItemClickListener {
	final MyShowDetailActivity activity;
	ShowDetailItemClickListener(MyShowDetailActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// Each row must contain textViewName with a String or null tag, or the lookup or the cast
		// fails.
		TextView nametextview = (TextView) view.findViewById(R.id.textViewName);
		activity.loadShowDetailData(nametextview, (String) nametextview.getTag());
		NBSEventTraceEngine.onItemClickExit();
	}
	
}
