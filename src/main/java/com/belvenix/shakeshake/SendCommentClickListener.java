/*
 * Click handler that sends a reply on the comment detail screen. An empty input shows a fixed
 * toast and sends nothing. Otherwise it builds a form-style post string from the user's prefs, the
 * current post and the activity's gid. It then starts SendCommentTask with that string and the
 * endpoint address, and replyToThread chooses which of two strings is built.
 */
package com.belvenix.shakeshake;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SendCommentClickListener implements View.OnClickListener {

	final MicroBarCommentDetailActivity activity;

	SendCommentClickListener(MicroBarCommentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		NBSEventTraceEngine.onClickEventEnter(arg0, this);

		// Only an exactly empty string is rejected, so input made only of spaces is still sent.
		if (activity.commentInput.getText().toString().equals("")) {

			ToastUtil.show(activity, "\u56de\u590d\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
			NBSEventTraceEngine.onClickEventExit();

		} else {
			// The two strings differ only in Uid1, which is empty when replying to the thread and
			// holds the post's authorid otherwise. Every other field is the same.
			if (activity.replyToThread) {
				// Only the message is encoded with Uri.encode; author, names and ids go in as they
				// are, and Uid carries the login state value.
				String postData = "&action=discustiezi&cflag=szws" + "&" + "Uid=" + UserPrefs.getLoginState(activity.getApplicationContext()) + "&" + "username1="
						+ activity.post.author + "&" + "Uid1=" + "&" + "username=" + UserPrefs.getUserName(activity.getApplicationContext()) + "&" + "nickname="
						+ UserPrefs.getNickName(activity.getApplicationContext()) + "&" + "message=" + Uri.encode(activity.commentInput.getText().toString()) + "&" + "Opid=&" + "pid=" + activity.post.pid
						+ "&" + "tid=" + activity.post.tid + "&" + "fid=" + activity.post.fid + "&" + "gid=" + activity.gid + "&" + "image=&" + "ip=192.168.111.149&" + "picid=";

				// The task is built with the activity and its mode, and params hold the post body
				// first, then the address.
				MicroBarCommentDetailActivity.SendCommentTask task = activity.new SendCommentTask(activity, activity.mode);
				Object[] params = {postData, "http://api.broadcaster.example/index.php?m=Api&c=Weiba&a=discustiezi"};
				if (!(task instanceof AsyncTask)) {
					task.execute(params);
				} else {
					NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
				}

			} else {
				String postData = "&action=discustiezi&cflag=szws" + "&" + "Uid=" + UserPrefs.getLoginState(activity.getApplicationContext()) + "&" + "username1="
						+ activity.post.author + "&" + "Uid1=" + activity.post.authorid + "&" + "username=" + UserPrefs.getUserName(activity.getApplicationContext()) + "&" + "nickname="
						+ UserPrefs.getNickName(activity.getApplicationContext()) + "&" + "message=" + Uri.encode(activity.commentInput.getText().toString()) + "&" + "Opid=&" + "pid=" + activity.post.pid
						+ "&" + "tid=" + activity.post.tid + "&" + "fid=" + activity.post.fid + "&" + "gid=" + activity.gid + "&" + "image=&" + "ip=192.168.111.149&" + "picid=";

				MicroBarCommentDetailActivity.SendCommentTask task = activity.new SendCommentTask(activity, activity.mode);
				Object[] params = {postData, "http://api.broadcaster.example/index.php?m=Api&c=Weiba&a=discustiezi"};
				if (!(task instanceof AsyncTask)) {
					task.execute(params);
				} else {
					NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
				}
			}
			// The exit hook is reached once, whichever branch sent the comment.
			NBSEventTraceEngine.onClickEventExit();

		}

	}
}
