/*
 * Switches the microbar screen to the tapped group. It records the group id, moves the
 * selected-row background from the old row to the new one, then either starts a load for that
 * group's bars or fills the shown list from the bars already held for it.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MicrobarTabClickListener implements AdapterView.OnItemClickListener
{
	final MoreMicrobarActivity activity;

	MicrobarTabClickListener(MoreMicrobarActivity a)
	{
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// Tapping the selected group again does nothing; the trace exit is made before returning
		// so enter and exit stay paired.
		if (activity.selectedIndex == position)
		{
			NBSEventTraceEngine.onItemClickExit();
			return;
		}
		activity.currentGid = activity.groups.get(position).gid;
		// getChildAt takes an on-screen index, so the first visible position is subtracted:
		// selected 7 with 5 first visible gives child 2; a row scrolled off screen gives null.
		View oldRow = parent.getChildAt(activity.selectedIndex - parent.getFirstVisiblePosition());
		if (oldRow != null)
			oldRow.setBackgroundResource(R.drawable.bg_lvitem_morebar1ji_weixz);
		view.setBackgroundResource(R.drawable.bg_lvitem_morebar1ji_xuanzhong);
		// load the group's bars only when they are not cached yet
		if (activity.groupBars.get(position).size() == 0)
		{
			MoreMicrobarActivity.MicrobarListLoadTask task = activity.new MicrobarListLoadTask();
			// The task gets the group position so it knows which group's bars to fetch.
			Object[] params = {position};
			if (!(task instanceof AsyncTask))
				task.execute(params);
			else
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
		else
		{
			// Clears and refills bars in place so the adapter bound to this list sees the new
			// content.
			activity.bars.clear();
			activity.bars.addAll(activity.groupBars.get(position));
			activity.barAdapter.notifyDataSetChanged();
		}
		// Updated last, so the old-row lookup above still uses the previous selection.
		activity.selectedIndex = position;
		NBSEventTraceEngine.onItemClickExit();
	}
}
