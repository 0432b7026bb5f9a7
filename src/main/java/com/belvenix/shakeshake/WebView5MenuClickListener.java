/*
 * Routes clicks from WebViewActivity5's toolbar, comment bar and text-size buttons by view id.
 * Back finishes the activity, and the comment buttons swap commentBar and commentInputBar and show
 * or hide the keyboard. Send and more both require login; otherwise send starts SendCommentTask5
 * and more opens NewsCommentListActivity. Share is left to the activity, and the four size buttons
 * set the text size through webSettings. Ids not listed here do nothing.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.tencent.smtt.sdk.WebSettings;

class WebView5MenuClickListener implements View.OnClickListener
{
	final WebViewActivity5 activity;
	
	WebView5MenuClickListener(WebViewActivity5 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		switch (id)
		{
			case R.id.buttonleft:
				activity.finish();
				// Plays the reverse slide, mirroring the push_right_in and push_left_out pair used
				// when screens open.
				activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
				break;
			case R.id.edit_comment:
				activity.commentBar.setVisibility(View.GONE);
				activity.commentInputBar.setVisibility(View.VISIBLE);
				// Focus moves to commentEditText before the keyboard is requested, so typed text
				// goes there.
				activity.commentEditText.requestFocus();
				InputMethodManager immTemp = (InputMethodManager) activity
						.getSystemService(Activity.INPUT_METHOD_SERVICE);
				immTemp.showSoftInput(activity.commentEditText, InputMethodManager.SHOW_FORCED);
				immTemp.toggleSoftInput(InputMethodManager.SHOW_FORCED,
						InputMethodManager.HIDE_IMPLICIT_ONLY);
				break;
			case R.id.comment_cancel:
				activity.commentBar.setVisibility(View.VISIBLE);
				activity.commentInputBar.setVisibility(View.GONE);
				InputMethodManager imm = (InputMethodManager) activity
						.getSystemService(Activity.INPUT_METHOD_SERVICE);
				// Closes the keyboard through commentInputView's window token after the input bar
				// is hidden.
				imm.hideSoftInputFromWindow(activity.commentInputView.getWindowToken(), 0);
				break;
			case R.id.comment_send:
				// A login state below zero counts as logged out, so the login screen opens and
				// nothing is sent.
				if (UserPrefs.getLoginState(activity.thisActivity) < 0)
				{
					Intent intent = new Intent(activity.thisActivity,
							LoginActivity.class);
					activity.startActivity(intent);
					activity.thisActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
				}
				else
				{
					InputMethodManager imm1 = (InputMethodManager) activity
							.getSystemService(Activity.INPUT_METHOD_SERVICE);
					// The keyboard closes before the length check, so it is gone even when the
					// comment is rejected.
					imm1.hideSoftInputFromWindow(activity.commentInputView.getWindowToken(), 0);
					activity.commentContent = activity.commentEditText.getText().toString()
							.trim();
					// Only the trimmed length is checked, so 199 characters are sent and 200 show
					// the replywarning toast. An empty comment also passes this check.
					if (activity.commentContent.length() < 200)
					{
						// The task gets no parameters, so the text is left in the activity's
						// commentContent, which was set above.
						WebViewActivity5.SendCommentTask5 task = activity.new SendCommentTask5();
						Object[] params = new Object[0];
						if (!(task instanceof AsyncTask))
						{
							task.execute(params);
						}
						else
						{
							NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
						}
					}
					else
					{
						ToastUtil.showToast(activity.thisActivity,
								R.string.replywarning);
					}
				}
				break;
			case R.id.img_share:
				activity.share();
				break;
			case R.id.img_more:
				if (UserPrefs.getLoginState(activity.thisActivity) < 0)
				{
					Intent intent = new Intent(activity.thisActivity,
							LoginActivity.class);
					activity.startActivity(intent);
					activity.thisActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
				}
				else
				{
					Intent intent = new Intent(activity.thisActivity,
							NewsCommentListActivity.class);
					// Copies the article id, page URL, image URL, title and description from the
					// activity into the extras.
					intent.putExtra("aid", activity.articleId);
					intent.putExtra("url",
							activity.pageUrl);
					intent.putExtra("imgUrl", activity.imageUrl);
					intent.putExtra("title",
							activity.pageTitle);
					intent.putExtra("description",
							activity.description);
					activity.startActivity(intent);
					activity.thisActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
				}
				break;
			case R.id.bt_largest:
				// These buttons change the Tencent SDK settings held in activity.webSettings.
				// Unlike WebViewMenuClickListener, this listener does not dismiss a popup
				// afterwards.
				activity.webSettings.setTextSize(WebSettings.TextSize.LARGEST);
				break;
			case R.id.bt_large:
				activity.webSettings.setTextSize(WebSettings.TextSize.LARGER);
				break;
			case R.id.bt_middle:
				activity.webSettings.setTextSize(WebSettings.TextSize.NORMAL);
				break;
			case R.id.bt_small:
				activity.webSettings.setTextSize(WebSettings.TextSize.SMALLER);
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
