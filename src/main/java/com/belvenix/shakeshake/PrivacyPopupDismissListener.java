/*
 * Runs when the privacy popup closes and saves the chosen flag on the fragment. If a flag was
 * picked, its name is written through setAuthor into the form row at flagIndex and the adapter is
 * notified.
 */
package com.belvenix.shakeshake;

import android.widget.PopupWindow;

import com.belvenix.report.model.ReportDetail;
import com.belvenix.report.model.ReportFlag;

class PrivacyPopupDismissListener implements PopupWindow.OnDismissListener {
	
	final PublishFragment fragment;
	
	PrivacyPopupDismissListener(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onDismiss() {
		fragment.selectedFlag = (ReportFlag) fragment.flagPopup.getSelected();
		// A null selection clears selectedFlag and leaves the row alone, and updateSummary runs
		// either way.
		if (fragment.selectedFlag != null) {
			ReportDetail reportdetail = (ReportDetail)fragment.itemAdapter.getItem(fragment.flagIndex);
			reportdetail.setAuthor(fragment.selectedFlag.getName());
			fragment.itemAdapter.notifyDataSetChanged();
		}
		fragment.updateSummary();
	}

}
