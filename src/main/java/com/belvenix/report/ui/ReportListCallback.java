/*
 * Handles a fresh report list. It hides the loading view, builds a new adapter over the received
 * list, sets it on the list view and ends the refresh.
 */
package com.belvenix.report.ui;

import android.view.View;

import com.belvenix.report.callback.ReportListCallbackBase;
import com.belvenix.report.model.Report;
import com.belvenix.report.ui.adapter.ReportListAdapter;

import java.util.List;

class ReportListCallback implements ReportListCallbackBase {
	final ReportListFragment fragment;
	
	ReportListCallback(ReportListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReportList(List<Report> list) {
		this.fragment.loadingView.setVisibility(View.GONE);	
		
		// Each call replaces the adapter. fragment.reports becomes the received list, which
		// LoadMoreListener later appends to.
		this.fragment.adapter = new ReportListAdapter();
		this.fragment.reports = list;						
					
		this.fragment.adapter.setReports(this.fragment.reports);
		
		this.fragment.listView.setAdapter(this.fragment.adapter);		
		this.fragment.listView.onRefreshComplete();
	}
}
