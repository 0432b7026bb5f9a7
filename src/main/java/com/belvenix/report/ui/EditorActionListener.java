/*
 * Runs the search activity's search when the keyboard's send action fires on the text field.
 */
package com.belvenix.report.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener
{
	final SearchActivity activity;
	
	EditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_SEND) {
			activity.search();
		} 
		// Returns false for every action, so the event is never reported as consumed.
		return false;
	}
}
