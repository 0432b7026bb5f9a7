/*
 * Sends a tap on a row of the publish form to the selection popup that matches the row's type
 * string. It also records the tapped position, so the popup's dismiss listener can later write the
 * chosen value back into that same row.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;

import com.belvenix.report.model.ReportDetail;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
	
	final PublishFragment fragment;
	
	FilterItemClickListener(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		NBSEventTraceEngine.onItemClickEnter(view, i, this);
		ReportDetail reportdetail = (ReportDetail) fragment.itemAdapter.getItem(i);
		// Type matching is exact and case-sensitive, and a row of any other type does nothing.
		// Each index is stored just after its popup opens, and the matching dismiss listener reads
		// it only when that popup closes.
		if (reportdetail.getType().equals("Area")) {
			fragment.showAreaPopup();
			fragment.areaIndex = i;
		} else if (reportdetail.getType().equals("ContentType")) {
			fragment.showContentTypePopup();
			fragment.contentTypeIndex = i;
		} else if (reportdetail.getType().equals("EventType")) {
			fragment.showEventTypePopup();
			fragment.eventTypeIndex = i;
		} else if (reportdetail.getType().equals("Category")) {
			fragment.showCategoryPopup();
			fragment.categoryIndex = i;
		} else if (reportdetail.getType().equals("Privacy")) {
			fragment.showFlagPopup();
			fragment.flagIndex = i;
		}
		NBSEventTraceEngine.onItemClickExit();
	}
}
