/*
 * Opens MicroCommunityDetailActivity_V1 for a tapped row of the program-review list. It passes
 * that row's tid and fid from activity.dataList, then plays the right-to-left slide transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 节目回顾，看微社区列表点击监听
 * 
 */
class ProgramSuggestionItemClickListener2 implements AdapterView.OnItemClickListener
{
	final ProgramSuggestionListActivity activity;

	ProgramSuggestionItemClickListener2(ProgramSuggestionListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent(activity, MicroCommunityDetailActivity_V1.class);
		// The position indexes dataList directly, so dataList must match the adapter's rows in
		// order and count.
		intent.putExtra("tid", activity.dataList.get(position).tid);
		intent.putExtra("fid", activity.dataList.get(position).fid);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}
}
