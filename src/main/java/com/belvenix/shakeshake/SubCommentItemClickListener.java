/*
 * Item click handler for the sub-comment list that chooses who the next reply goes to and fills
 * the input to match.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SubCommentItemClickListener implements AdapterView.OnItemClickListener {

	final MicroBarCommentDetailActivity activity;

	SubCommentItemClickListener(MicroBarCommentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		NBSEventTraceEngine.onItemClickEnter(arg1, position, this);
		// Row 0 stands for the thread itself and resets to a thread reply with empty input. Every
		// other row maps to subComments at position minus one.
		if (position == 0) {
			activity.replyToThread = true;
			activity.commentInput.setText("");
		} else {
			activity.replyToThread = false;
			// The nickname is used when present and non-empty, else the author; for example, row 3
			// reads subComments.get(2).
			activity.commentInput.setText("\u56de\u590d  "
					+ ((activity.subComments.get(position - 1).nickname != null && !activity.subComments.get(position - 1).nickname.equals("")) ? activity.subComments.get(position - 1).nickname : activity.subComments.get(position - 1).author)
					+ "\uff1a");

			activity.showReplyHint();
		}
		NBSEventTraceEngine.onItemClickExit();
	}
}
