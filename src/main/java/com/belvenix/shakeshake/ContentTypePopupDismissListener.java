/*
 * Runs when the content-type popup closes and saves its selection on the fragment. If one was
 * picked, its name is written through setAuthor into the form row at contentTypeIndex and the
 * adapter is notified.
 */
package com.belvenix.shakeshake;

import android.widget.PopupWindow;

import com.belvenix.report.model.ContentType;
import com.belvenix.report.model.ReportDetail;

class ContentTypePopupDismissListener implements PopupWindow.OnDismissListener {
	
	final PublishFragment fragment;
	
	ContentTypePopupDismissListener(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onDismiss() {
		fragment.selectedContentType = (ContentType) fragment.contentTypePopup.getSelected();
		// When the selection is null, only selectedContentType changes, and then the summary is
		// updated.
		if (fragment.selectedContentType != null) {
			ReportDetail reportdetail = (ReportDetail) fragment.itemAdapter
					.getItem(fragment.contentTypeIndex);
			reportdetail.setAuthor(fragment.selectedContentType.getName());
			fragment.itemAdapter.notifyDataSetChanged();
		}
		fragment.updateSummary();
	}

}
