/*
 * Keeps a single selection across a RadioSelector's buttons, which sit in separate table rows
 * rather than one group. When one button becomes checked, it unchecks the others and records that
 * button's index and item in the selector.
 */
package com.belvenix.report.ui;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.belvenix.report.model.NamedEntity;

class ItemCheckListener<T extends NamedEntity> implements CompoundButton.OnCheckedChangeListener {
	final RadioSelector<T> selector;
	
	ItemCheckListener(RadioSelector<T> selector) {
		this.selector = selector;
	}
	

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// An uncheck only happens to the previously checked button, through setChecked(false)
		// below or in clearSelection. The flag it sets tells ItemClickListener that this click
		// moved the selection rather than repeating a click on a checked button.
		if(isChecked) {
			for(RadioButton item : selector.radioButtons) {
				// Tags are the indexes set in populate, so a tag addresses the same position in
				// items and radioButtons.
				if(((Integer) item.getTag()).intValue()
						!= ((Integer) button.getTag()).intValue()) {
					item.setChecked(false);
				} else {
					selector.selectedIndex = ((Integer) item.getTag()).intValue();
					selector.selectedItem = selector.items.get(selector.selectedIndex);
					RadioButton currentButton = selector.radioButtons.get(selector.selectedIndex);
				}
			}
		} else {
			// deselect a selected item.
			selector.suppressDeselect = true;
		}
	}
}
