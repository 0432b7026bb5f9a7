/*
 * Switches the report list between accepted-only and all reports when a filter button becomes
 * checked, then reloads the fragment.
 */
package com.belvenix.report.ui;

import android.widget.CompoundButton;

import com.belvenix.shakeshake.R;

class AcceptFilterListener implements CompoundButton.OnCheckedChangeListener {

	final ReportListFragment fragment;
	 
	AcceptFilterListener(ReportListFragment rlf) {
		this.fragment = rlf;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the checked event acts. Any button other than rpt_rd_accept sets acceptedOnly to
		// false.
		if(isChecked) {
			fragment.acceptedOnly = buttonView.getId() == R.id.rpt_rd_accept;
			fragment.reload(true);
		}	}
	
}
