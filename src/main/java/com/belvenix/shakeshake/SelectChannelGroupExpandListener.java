/*
 * Records an expanded group by writing 1 into activity.groupExpandStates; collapse writes 0 at the
 * same index.
 */
package com.belvenix.shakeshake;

import android.widget.ExpandableListView;

/**
 * 选择当地电视台，电视台列表展开监听器
 */
class SelectChannelGroupExpandListener implements ExpandableListView.OnGroupExpandListener
{
	final SelectChannelAfterRegActivity activity;

	SelectChannelGroupExpandListener(SelectChannelAfterRegActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition)
	{
		activity.groupExpandStates[groupPosition] = 1;
	}
}
