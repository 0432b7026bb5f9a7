/*
 * Commits the tag popup's choice on click: the pending wheel item becomes the selection, or the
 * first item if none is pending, and the popup is then dismissed.
 */
package com.belvenix.report.ui.component;

import android.view.View;

import com.belvenix.report.model.NamedEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SaveClickListener implements View.OnClickListener {
	final TagSelectPopup owner;

	SaveClickListener(TagSelectPopup this$0) {
		owner = this$0;
	}

	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		owner.selected = owner.pending;
		// pending stays null until a scroll finishes, so saving without scrolling picks
		// items.get(0); with null or empty items the selection stays null.
		if (owner.selected == null && owner.items != null
				&& owner.items.size() > 0) {
			owner.selected = ((NamedEntity) owner.items.get(0));
		}
		owner.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
