/*
 * Lets a second click on a checked radio button clear the selection. A plain RadioButton never
 * unchecks itself on click.
 */
package com.belvenix.report.ui;

import android.view.View;
import android.widget.RadioButton;

import com.belvenix.report.model.NamedEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ItemClickListener<T extends NamedEntity> implements View.OnClickListener {
	final RadioSelector<T> selector;
	
	ItemClickListener(RadioSelector<T> selector) {
		this.selector = selector;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		RadioButton button = (RadioButton) view;
		
		// a second click on the checked button clears the selection
		if(button.isChecked() 
				&& ((!selector.suppressDeselect) && (!selector.allowDeselect))) {
			// Trace: clicking an unchecked button first fires the check listener, which unchecks
			// the old button and sets suppressDeselect, so this branch is skipped. Clicking the
			// same checked button again finds both flags false, unchecks it and nulls
			// selectedItem. A third click checks it again, and allowDeselect, now true, keeps it
			// checked.
			button.setChecked(false);	
			selector.allowDeselect = true;
			selector.selectedItem = null;
		}else {
			selector.allowDeselect = false;
		}
		
		// Reset after each click, so the flag only affects the click that set it.
		selector.suppressDeselect = false;
		NBSEventTraceEngine.onClickEventExit();
	}
}
