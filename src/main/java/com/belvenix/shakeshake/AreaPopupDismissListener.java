/*
 * Runs when the area popup closes and saves the popup's selection on the fragment. If an area was
 * picked, its name is written into the form row at areaIndex through setAuthor and the list is
 * refreshed.
 */
package com.belvenix.shakeshake;

import android.widget.PopupWindow;

import com.belvenix.report.model.Area;
import com.belvenix.report.model.ReportDetail;

class AreaPopupDismissListener implements PopupWindow.OnDismissListener {

	final PublishFragment fragment;

	AreaPopupDismissListener(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onDismiss() {
		fragment.selectedArea = (Area) fragment.areaPopup.getSelected();
		// A null selection still overwrites selectedArea and skips the row update, but
		// updateSummary runs in both cases.
		if (fragment.selectedArea != null) {
			ReportDetail reportdetail = (ReportDetail) fragment.itemAdapter
					.getItem(fragment.areaIndex);
			reportdetail.setAuthor(fragment.selectedArea.getName());
			fragment.itemAdapter.notifyDataSetChanged();
		}
		fragment.updateSummary();
	}
	
}
