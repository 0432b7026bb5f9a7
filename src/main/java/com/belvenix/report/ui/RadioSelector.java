/*
 * Lays out one radio button per named item, three to a table row, and tracks a single selection
 * across them. The same ItemCheckListener and ItemClickListener instances are attached to every
 * button and update the package-private fields here directly. populate must run before
 * setSelectedItem, clearSelection or checkButtonAt, because those index items and radioButtons.
 */
package com.belvenix.report.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.belvenix.report.model.NamedEntity;
import com.belvenix.report.util.DensityUtil;
import com.belvenix.shakeshake.R;

import java.util.ArrayList;
import java.util.List;

public class RadioSelector<T extends NamedEntity> {
	/**
	 * Set by populate. Position i matches radioButtons position i and the button whose tag is i.
	 */
	List<T> items;
	List<RadioButton> radioButtons;
	/**
	 * Null when nothing is selected; ItemClickListener clears it on a second click.
	 */
	T selectedItem;
	private int buttonWidth = 0;
	private int margin = 0;
	private int smallMargin = 0;
	private int buttonHeight = 0;
	private View.OnClickListener itemClickListener = new ItemClickListener<T>(this);
	/**
	 * Set by ItemCheckListener when a button gets unchecked during a click, so ItemClickListener
	 * doesn't treat that click as a repeat on a checked button.
	 */
	boolean suppressDeselect = false;
	/**
	 * While true, a click on a checked button keeps it checked. It becomes true after a click
	 * clears a selection, and false after other clicks and after setSelectedItem, so one click can
	 * clear a preset choice.
	 */
	boolean allowDeselect = true;
	
	private CompoundButton.OnCheckedChangeListener checkChangeListener = new ItemCheckListener<T>(this);
			
	/**
	 * Stays -1 until a button is checked. clearSelection uses it to find the button to uncheck and
	 * does not reset it.
	 */
	int selectedIndex = -1;
	
	public  void populate(List<T> items, TableLayout table, View view) {
		// With null items the table is left untouched and radioButtons stays null.
		if(items != null) {
			TableRow row = new TableRow(view.getContext());		
			table.addView(row);
			
			this.items = items;
			// The sizes are converted from dp once per populate call.
			this.buttonWidth = DensityUtil.dpToPx(view.getContext(), 80.0f);
			this.margin = DensityUtil.dpToPx(view.getContext(), 10.0f);
			this.smallMargin = DensityUtil.dpToPx(view.getContext(), 5.0f);
			this.buttonHeight = DensityUtil.dpToPx(view.getContext(), 50.0f);			
			this.radioButtons = new ArrayList<RadioButton>();
			
			for(int i = 0; i < items.size(); ++i) {
				// A new row starts before index 3, 6, 9 and so on. For example, 7 items give rows
				// of 3, 3 and 1.
				if(i > 0 && (i % 3) == 0) {
					row = new TableRow(view.getContext());		
					table.addView(row);
				}
				
				NamedEntity item = this.items.get(i);
				RadioButton rbutton = (RadioButton) View.inflate(view.getContext(), R.layout.rpt_radiobutton_tag, null);
				
				rbutton.setText(item.getName());		
				rbutton.setWidth(this.buttonWidth);
		
				TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams();
				tableParams.width = this.buttonWidth;
				tableParams.height = this.buttonHeight;
				tableParams.bottomMargin = this.margin;
				tableParams.leftMargin = this.margin;
				if(i < 3) {
					tableParams.topMargin = 0;
				} else {
					tableParams.topMargin = this.margin;
				}				
				tableParams.rightMargin = this.margin;
		
				// These row params size the button: 80dp wide, with 10dp left and right margins
				// and 5dp top and bottom margins.
				TableRow.LayoutParams rowParams = new TableRow.LayoutParams();
				rowParams.width = this.buttonWidth;
				rowParams.bottomMargin = this.smallMargin;
				rowParams.leftMargin = this.margin;
				rowParams.topMargin = this.smallMargin;
				rowParams.rightMargin = this.margin;
		
				row.addView(rbutton, rowParams);
				rbutton.setOnCheckedChangeListener(checkChangeListener);
				rbutton.setOnClickListener(itemClickListener);
				// The index becomes the tag, which both listeners compare and use as a list
				// position.
				rbutton.setTag(i);
				
				this.radioButtons.add(rbutton);
			}
		}
	}
	
	public T getSelectedItem() {
		return this.selectedItem;
	}
	
	/**
	 * Matches ids case-insensitively and stops at the first match. setChecked fires
	 * ItemCheckListener, which unchecks the others and records the item from items. If no id
	 * matches, selectedItem is still set but no button is checked.
	 */
	public void setSelectedItem(T item) {
		this.selectedItem = item;
		if(item != null) {
			for(int i = 0; i < this.items.size(); ++i) {
				if(items.get(i).getId().equalsIgnoreCase(item.getId())) {
					RadioButton button = radioButtons.get(i);
					button.setChecked(true);
					this.selectedIndex = i;
					
					this.allowDeselect = false;	
					
					break;
				}
			}
		} else {
			clearSelection();
		}
	}
	
	/**
	 * Unchecking fires ItemCheckListener, which sets suppressDeselect until the next click.
	 * Because selectedIndex is kept, repeated calls target the same button.
	 */
	public void clearSelection() {
		this.selectedItem = null;
		if(selectedIndex >= 0) {
			RadioButton lastButton = radioButtons.get(selectedIndex);
			lastButton.setChecked(false);
		}
	}
	
	/**
	 * Checks by position and lets ItemCheckListener update the selection fields. An index outside
	 * radioButtons throws.
	 */
	public void checkButtonAt(int i) {
		RadioButton rb = radioButtons.get(i);
		rb.setChecked(true);
	}
}
