/*
 * Keeps the tag popup in step with its wheel: once a scroll stops, the item under the wheel
 * becomes the pending choice and the wheel is redrawn around the new index.
 */
package com.belvenix.report.ui.component;

import com.belvenix.report.model.NamedEntity;
import com.belvenix.report.ui.component.wheelview.WheelScrollListener;
import com.belvenix.report.ui.component.wheelview.WheelView;

class TagScrollListener implements WheelScrollListener {
	final TagSelectPopup owner;

	TagScrollListener(TagSelectPopup this$0) {
		owner = this$0;
	}

	public void onScrollingStarted(WheelView wheel) {
	}

	public void onScrollingFinished(WheelView wheel) {
		int n = owner.wheelView.getCurrentItem();
		// The wheel index is used directly as a list index; the value only becomes the selection
		// when save is clicked.
		owner.pending = ((NamedEntity) owner.items.get(n));
		owner.adapter.setCurrentIndex(n);
		owner.wheelView.invalidateWheel(false);
	}
}
