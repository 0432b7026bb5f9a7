/*
 * Shows the invite name field's clear button only while that field contains text. When empty, the
 * button is set INVISIBLE, so the surrounding layout does not shift.
 */
package com.belvenix.shakeshake;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InviteFriendNameWatcher implements TextWatcher {
	final InviteFriendActivity	activity;

	InviteFriendNameWatcher(InviteFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(s.length()==0)
		{
			activity.nameClearButton.setVisibility(View.INVISIBLE);
		}
		else
		{
			activity.nameClearButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
