/*
 * Records a collapsed group by writing 0 into activity.groupExpandStates at its position; the
 * array must cover every group index.
 */
package com.belvenix.shakeshake;

import android.widget.ExpandableListView;

/**
 * 选择当地电视台，电视台列表关闭监听器
 */
class SelectChannelGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener
{
	final SelectChannelAfterRegActivity activity;

	SelectChannelGroupCollapseListener(SelectChannelAfterRegActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onGroupCollapse(int groupPosition)
	{
		activity.groupExpandStates[groupPosition] = 0;
	}
}
