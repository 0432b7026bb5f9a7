/*
 * Opens the report behind a tapped row of the report list, using the fragment's adapter.
 */
package com.belvenix.report.ui;

import android.view.View;
import android.widget.AdapterView;

import com.belvenix.report.model.Report;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ListItemClickListener implements AdapterView.OnItemClickListener
{
	final ReportListFragment fragment;
	
	ListItemClickListener(ReportListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		
		// position is offset by one for the list header
		Report rpt = (Report) this.fragment.adapter.getItem(position - 1);
		// A null item opens nothing, but the tracing exit still runs.
		if(rpt != null) {
			fragment.openReport(rpt);
		}
		NBSEventTraceEngine.onItemClickExit();
	}
}
