/*
 * Runs when the event-type popup closes and saves its selection on the fragment. If one was
 * picked, its name goes through setAuthor into the form row at eventTypeIndex and the list is
 * refreshed.
 */
package com.belvenix.shakeshake;

import android.widget.PopupWindow;

import com.belvenix.report.model.EventType;
import com.belvenix.report.model.ReportDetail;

class EventTypePopupDismissListener implements PopupWindow.OnDismissListener {

	final PublishFragment fragment;

	EventTypePopupDismissListener(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onDismiss() {
		fragment.selectedEventType = (EventType) fragment.eventTypePopup.getSelected();
		// A null selection clears selectedEventType without touching the row, and the summary is
		// still updated afterwards.
		if (fragment.selectedEventType != null) {
			ReportDetail reportdetail = (ReportDetail) fragment.itemAdapter.getItem(fragment.eventTypeIndex);
			reportdetail.setAuthor(fragment.selectedEventType.getName());
			fragment.itemAdapter.notifyDataSetChanged();
		}
		fragment.updateSummary();
	}
	
}
