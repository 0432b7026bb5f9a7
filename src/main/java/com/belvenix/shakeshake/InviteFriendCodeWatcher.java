/*
 * Shows the invite code field's clear button only while the field has text. It uses INVISIBLE
 * rather than GONE, so the button keeps its layout space when hidden.
 */
package com.belvenix.shakeshake;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InviteFriendCodeWatcher implements TextWatcher {
	final InviteFriendActivity	activity;

	InviteFriendCodeWatcher(InviteFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(s.length()==0)
		{
			activity.codeClearButton.setVisibility(View.INVISIBLE);
		}
		else
		{
			activity.codeClearButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
