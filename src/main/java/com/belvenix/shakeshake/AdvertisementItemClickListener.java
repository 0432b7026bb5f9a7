/*
 * Opens the detail screen for a tapped row of the advertisement task list. It passes that row's
 * task_id and task_name from activity.taskList as extras, then slides the new screen in from the
 * right.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 广告投放列表点击监听
 * 
 */
class AdvertisementItemClickListener implements AdapterView.OnItemClickListener
{
	final AdvertisementShakeActivity activity;

	AdvertisementItemClickListener(AdvertisementShakeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent(activity, AdvertisementPresentActivity.class);
		// The position indexes taskList directly, so taskList must hold the adapter's rows in the
		// same order and count.
		intent.putExtra("task_id", activity.taskList.get(position).task_id);
		intent.putExtra("task_name", activity.taskList.get(position).task_name);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}
}
