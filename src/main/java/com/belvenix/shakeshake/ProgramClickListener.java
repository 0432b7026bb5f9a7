/*
 * Opens a programme's introduction in WebViewActivity when a control inside a programme row is
 * tapped.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProgramClickListener implements View.OnClickListener{

	final ProgramActivity activity;
	
	ProgramClickListener(ProgramActivity activity)
	{
		this.activity = activity;
	}
	
	//点击节目项中的控件时，控件的id即为节目在列表中的位置
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(activity, WebViewActivity.class);
		// The view id serves as the programList index, so it must be set to the row position;
		// other ids read the wrong entry or throw.
		intent.putExtra("url", activity.programList.get(v.getId()).link_content);
		intent.putExtra("title", "节目简介");
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onClickEventExit();
	}

}
