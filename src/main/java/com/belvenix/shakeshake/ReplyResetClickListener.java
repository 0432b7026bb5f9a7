/*
 * Click handler that switches the comment detail screen back to replying to the thread itself: it
 * sets replyToThread and clears the input text.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ReplyResetClickListener implements View.OnClickListener {

	final MicroBarCommentDetailActivity activity;

	ReplyResetClickListener(MicroBarCommentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.replyToThread = true;
		activity.commentInput.setText("");
		NBSEventTraceEngine.onClickEventExit();
	}

}
