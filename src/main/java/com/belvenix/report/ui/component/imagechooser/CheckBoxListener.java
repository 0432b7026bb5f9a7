/*
 * Toggles an image's selection in ImgsActivity when its grid cell is clicked. Unchecking removes
 * the thumbnail stored under that position and the path. Checking enforces maxCount, builds a
 * thumbnail with iconImage and records it under the position. The counter text is rebuilt from the
 * strip's child count.
 */
package com.belvenix.report.ui.component.imagechooser;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.belvenix.util.ToastUtil;

import java.io.FileNotFoundException;

class CheckBoxListener implements ImageGridAdapter.ItemCheckListener {
	final ImgsActivity owner;

	CheckBoxListener(ImgsActivity this$0) {
		owner = this$0;
	}

	public void onItemChecked(View v, int position, CheckBox checkBox) {
		String path = owner.gridAdapter.paths.get(position);

		if (checkBox.isChecked()) {
			checkBox.setChecked(false);
			owner.selectedLayout.removeView(owner.selectedImageViews.get(position));
			owner.selectedPaths.remove(path);
			owner.selectedCountText.setText("已选择("
					+ owner.selectedLayout.getChildCount() + ")张");
		} else {
			try {
				// A maxCount of 0 or less means no limit; with maxCount 9 and 9 paths chosen, a
				// tenth click only shows the toast and leaves the box unchecked.
				if ((owner.maxCount > 0) && (owner.selectedPaths.size() >= owner.maxCount)) {
					ToastUtil.show(owner, "最多选择" + owner.maxCount + "张图片");
				} else {
					checkBox.setChecked(true);
					Log.i("img", "img choise position->" + position);
					ImageView imageView = owner.iconImage(path, position,
							checkBox);
					// If iconImage returns null the box stays checked but nothing is recorded.
					if (imageView != null) {
						owner.selectedImageViews.put(position, imageView);
						owner.selectedPaths.add(path);
						owner.selectedLayout.addView(imageView);
						owner.selectedCountText.setText("已选择("
								+ owner.selectedLayout.getChildCount() + ")张");
					}
				}
			} catch (FileNotFoundException e) {
				// A missing file undoes the check; nothing was added to the maps or strip.
				checkBox.setChecked(false);
				e.printStackTrace();
			}
		}
	}
}
