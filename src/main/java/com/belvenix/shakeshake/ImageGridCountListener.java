/*
 * Updates the grid's done button label with the number of selected images each time the selection
 * changes, so 3 selected shows "完成(3)".
 */
package com.belvenix.shakeshake;

import com.belvenix.util.ImageGridAdapter;

class ImageGridCountListener implements ImageGridAdapter.SelectChangeListener {
	final ImageGridActivity	activity;

	ImageGridCountListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectCountChanged(int count) {
		activity.bt.setText("完成(" + count + ")");
	}
}
