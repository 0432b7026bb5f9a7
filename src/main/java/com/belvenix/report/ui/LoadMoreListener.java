/*
 * Appends the next page of reports to the fragment's list, refreshes the adapter and ends the
 * pull-to-refresh animation.
 */
package com.belvenix.report.ui;

import com.belvenix.report.callback.ReportListCallbackBase;
import com.belvenix.report.model.Report;

import java.util.List;

class LoadMoreListener implements ReportListCallbackBase {
	final ReportListFragment fragment;
	
	LoadMoreListener(ReportListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReportList(List<Report> list) {
		// Appends to fragment.reports, the list ReportListCallback passed to the adapter, and then
		// notifies the adapter.
		this.fragment.reports.addAll(list);
		this.fragment.adapter.notifyDataSetChanged();		
		fragment.listView.onRefreshComplete();
	}
}
