/*
 * Supplies the names of a list of BaseObject values to a wheel view, one text item per value, and
 * marks one index as current by its text color.
 */
package com.belvenix.report.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvenix.report.models.BaseObject;
import com.belvenix.report.ui.component.wheelview.adapter.AbstractWheelTextAdapter;

import java.util.List;

public class TagWheelAdapter<T extends BaseObject> extends
		AbstractWheelTextAdapter {
	private List<T> values;
	/**
	 * The index that getItem colors black; it starts at 0 and is not checked against the list
	 * size.
	 */
	private int currentItem = 0;

	public TagWheelAdapter(Context context) {
		super(context);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// An out-of-range index yields null instead of a view, and a null name becomes an empty
		// string, so the text view is always given some text.
		if (index >= 0 && index < getItemsCount()) {
			View view = cachedView;
			if (view == null) {
				view = getView(itemResourceId, parent);
			}
			TextView textView = getTextView(view, itemTextResourceId);
			if (textView != null) {
				CharSequence text = getItemText(index);
				if (text == null) {
					text = "";
				}
				textView.setText(text);

				// Styling and coloring apply only when items use the default text-view resource.
				// For example, with currentItem 2, the item at index 2 is black and every other
				// item takes the fixed #b7b7b7 color.
				if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
					configureTextView(textView);
					if (index == currentItem) {
						textView.setTextColor(Color.BLACK);
					} else {
						textView.setTextColor(Color.parseColor("#b7b7b7"));
					}
				}
			}
			return view;
		}
		return null;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return index >= 0 && index < getItemsCount() ? values.get(index)
				.getName() : null;
	}

	public int getItemsCount() {
		return values == null ? 0 : values.size();
	}

	public void setCurrentItem(int currentItem) {
		this.currentItem = currentItem;
	}

	public void setValues(List<T> values) {
		this.values = values;
	}

}
