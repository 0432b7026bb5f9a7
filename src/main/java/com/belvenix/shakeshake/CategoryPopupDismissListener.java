/*
 * Runs when the category popup closes and saves its selection on the fragment. If a category was
 * picked, its name goes into the form row at categoryIndex through setAuthor and the list adapter
 * is notified.
 */
package com.belvenix.shakeshake;

import android.widget.PopupWindow;

import com.belvenix.report.model.Category;
import com.belvenix.report.model.ReportDetail;

class CategoryPopupDismissListener implements PopupWindow.OnDismissListener {

	final PublishFragment mFragment;

	CategoryPopupDismissListener(PublishFragment fragment) {
		mFragment = fragment;
	}

	@Override
	public void onDismiss() {
		mFragment.selectedCategory = (Category) mFragment.categoryPopup.getSelected();
		// A null selection clears selectedCategory and leaves the row as it was, but the summary
		// is always updated.
		if (mFragment.selectedCategory != null) {
			ReportDetail reportdetail = (ReportDetail) mFragment.itemAdapter.getItem(mFragment.categoryIndex);
			reportdetail.setAuthor(mFragment.selectedCategory.getName());
			mFragment.itemAdapter.notifyDataSetChanged();
		}
		mFragment.updateSummary();
	}

}
