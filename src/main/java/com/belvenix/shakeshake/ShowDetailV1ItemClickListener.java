/*
 * Row taps on the V1 detail list reload the detail data for the tapped row's name, but only when
 * the activity's listType is 1.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowDetailV1ItemClickListener implements AdapterView.OnItemClickListener {
	final MyShowDetailActivity_V1 activity;
	ShowDetailV1ItemClickListener(MyShowDetailActivity_V1 activity) {
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// For any other listType the tap is dropped, and the exit trace call runs before returning
		// so that enter and exit stay paired.
		if(activity.listType!=1) {
			NBSEventTraceEngine.onItemClickExit();
			return;
		}
		// The row must contain textViewName, and its tag must be a String or null.
		TextView nametextview = (TextView) view.findViewById(R.id.textViewName);
		activity.loadShowDetailData(nametextview, (String) nametextview.getTag());
		NBSEventTraceEngine.onItemClickExit();
	}
	
}
