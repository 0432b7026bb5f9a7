/*
 * Click handler for a reply button in a notice comment row. It reads the row position from the
 * view's tag and shows the reply bar. It then fills the input with fixed text and that comment's
 * username, puts the cursor at the end and brings up the keyboard.
 */
package com.belvenix.shakeshake;

import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ReplyClickListener implements View.OnClickListener {

	final MicrNotifActivity.CommentViewHolder holder ;
	ReplyClickListener(MicrNotifActivity.CommentViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The tag must hold an Integer row position, because a missing tag throws when it is
		// unboxed.
		int position = (Integer) v.getTag();
		holder.activity.replyBar.setVisibility(View.VISIBLE);
		holder.activity.commentInput.setText(" \u56de\u590d   " + holder.activity.comments.get(position).username + " : ");
		Editable contentText = holder.activity.commentInput.getText();
		// Moving the selection to the end lets typing continue after the prefilled name.
		Selection.setSelection(contentText, contentText.length());
		holder.activity.commentInput.setFocusable(true);
		holder.activity.commentInput.setFocusableInTouchMode(true);
		holder.activity.commentInput.requestFocus();
		holder.activity.commentInput.findFocus();
		// Focus is requested first because showSoftInput acts on a view that currently has focus.
		holder.activity.inputManager.showSoftInput(holder.activity.commentInput, InputMethodManager.SHOW_IMPLICIT);
		NBSEventTraceEngine.onClickEventExit();
	}

}
