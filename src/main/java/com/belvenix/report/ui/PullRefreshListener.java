/*
 * Chooses the action by pull direction. Pulling from the end loads the next page, and pulling from
 * the start reloads the list; no other mode does anything.
 */
package com.belvenix.report.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final ReportListFragment fragment;
	
	PullRefreshListener(ReportListFragment f) {
		this.fragment = f;	
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
			this.fragment.loadMore();
		} else if(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			fragment.reload(false);
		}
	}	
}
