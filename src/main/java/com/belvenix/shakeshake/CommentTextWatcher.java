/*
 * Text watcher tied to the comment detail activity whose three callbacks are all empty, so changes
 * to the watched text trigger nothing through it.
 */
package com.belvenix.shakeshake;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {

	final MicroBarCommentDetailActivity activity;

	CommentTextWatcher(MicroBarCommentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
