/*
 * Opens the tapped programme row's link_content in WebViewActivity under a fixed introduction
 * title, with a slide-in transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProgramItemClickListener implements AdapterView.OnItemClickListener{

	final ProgramActivity activity;
	
	ProgramItemClickListener(ProgramActivity activity)
	{
		this.activity = activity;
	}
	
	//点击节目列表项时
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent(activity, WebViewActivity.class);
		// position goes straight into programList, so rows must match the list order one-to-one;
		// an index past the end throws IndexOutOfBoundsException.
		intent.putExtra("url", activity.programList.get(position).link_content);
		intent.putExtra("title", "节目简介");
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}

}
