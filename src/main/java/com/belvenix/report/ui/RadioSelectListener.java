/*
 * Passes the position chosen in a tag selector on to the report fragment's selectTag.
 */
package com.belvenix.report.ui;

import com.belvenix.report.ui.widget.ReportTagSelector;

class RadioSelectListener implements ReportTagSelector.ItemSelectCallback {
	final ReportFragment fragment;
	
	RadioSelectListener(ReportFragment f) {
		this.fragment = f;
	}

	@Override
	public void onItemSelected(int position) {
		fragment.selectTag(position);
	}
};
