/*
 * Handles a tap on one grid cell. It flips the item's selection and keeps the adapter's count,
 * path map and position list in step with the cell's icon and label. At most 9 items can be
 * picked: below 9 a tap toggles the item, and at 9 or more only a deselect goes through, while a
 * tap that would select sends message 0 to the adapter's handler.
 */
package com.belvenix.util;

import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvenix.response.ImageItem;
import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ImageItemClickListener implements OnClickListener {

	final ImageGridAdapter adapter;
	final int position;
	final ImageItem item;
	final ImageGridAdapter.ViewHolder holder;
	final int index;

	ImageItemClickListener(ImageGridAdapter adapter, int position,
			ImageItem item, ImageGridAdapter.ViewHolder holder, int index) {

		this.adapter = adapter;
		this.position = position;
		this.item = item;
		this.holder = holder;
		this.index = index;
	}

	public void onClick(View view) {

		NBSEventTraceEngine.onClickEventEnter(view, this);
		String imagePath = adapter.imageItems.get(position).imagePath;
		// Example: with selectedCount 8, a select raises it to 9, and the next tap on an
		// unselected cell falls to the else branch and is refused.
		if (adapter.selectedCount < 9) {
			item.isSelected = !item.isSelected;
			if (item.isSelected) {
				holder.selectedIcon
						.setImageResource(R.drawable.icon_data_select);
				holder.titleText
						.setBackgroundResource(R.drawable.bgd_relatly_line);
				adapter.selectedCount++;
				// The listener hears the new count before the path and position are recorded, so
				// at that moment it sees the maps without this item.
				if (adapter.selectListener != null)
					adapter.selectListener
							.onSelectCountChanged(adapter.selectedCount);
				adapter.selectedPaths.put(imagePath, imagePath);
				adapter.selectedPositions.add(index + "");
			} else if (!item.isSelected) {
				holder.selectedIcon.setImageResource(-1);
				holder.titleText.setBackgroundColor(Color.TRANSPARENT);
				adapter.selectedCount--;
				if (adapter.selectListener != null)
					adapter.selectListener
							.onSelectCountChanged(adapter.selectedCount);
				adapter.selectedPaths.remove(imagePath);
				// The string argument picks remove(Object), so the entry "3" is dropped rather
				// than the element at list index 3.
				adapter.selectedPositions.remove(index + "");
			}
		} else if (adapter.selectedCount >= 9) {
			if (item.isSelected) {
				item.isSelected = item.isSelected ? false : true;
				holder.selectedIcon.setImageResource(-1);
				holder.titleText.setBackgroundColor(Color.TRANSPARENT);
				adapter.selectedCount--;
				if (adapter.selectListener != null)
					adapter.selectListener
							.onSelectCountChanged(adapter.selectedCount);
								adapter.selectedPaths.remove(imagePath);
				adapter.selectedPositions.remove(index + "");
			} else {
				// Message 0 carries no data; what the user is shown is left to whoever owns the
				// handler.
				Message message = Message.obtain(adapter.handler, 0);
				message.sendToTarget();
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
