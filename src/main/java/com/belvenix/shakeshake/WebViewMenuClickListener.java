/*
 * Routes clicks from WebViewActivity's menu popup, toolbar and comment bar by view id. Back
 * finishes the activity, and the comment buttons swap commentBar and commentInputBar and show or
 * hide the keyboard. Send and more both require login; otherwise send starts SendCommentTask and
 * more opens NewsCommentListActivity. Share is left to the activity, and the four size buttons set
 * the platform WebSettings text size on the live webView. After the switch, menuPopup is dismissed
 * whatever the id was.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class WebViewMenuClickListener implements View.OnClickListener
{
	final WebViewActivity activity;
	
	WebViewMenuClickListener(WebViewActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
        // Trace enter comes first and exit comes last, so every branch, unknown ids included, runs
        // between them.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        switch (id)
        {
            case R.id.buttonleft:
            	// finish() is followed by the back animation. The popup dismissal below still runs
            	// after finish().
            	activity.finish();
            	activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                break;
            case R.id.edit_comment:
                activity.commentBar.setVisibility(View.GONE);
                activity.commentInputBar.setVisibility(View.VISIBLE);
                // Focus moves to commentEditText before the keyboard is requested, so input lands
                // in that field.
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
                // Closes the keyboard through commentInputView's window token once the input bar
                // is hidden.
                imm.hideSoftInputFromWindow(activity.commentInputView.getWindowToken(), 0);
                break;
            case R.id.comment_send:
                // A login state below zero means logged out, so the login screen opens and the
                // comment is not sent.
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
                    // The keyboard is hidden before the length check, so it closes even when the
                    // comment is rejected.
                    imm1.hideSoftInputFromWindow(activity.commentInputView.getWindowToken(), 0);
                    activity.commentContent = activity.commentEditText.getText().toString()
                            .trim();
                    // The limit is on the trimmed length, so 199 characters are sent and 200 show
                    // the replywarning toast. Empty text also passes.
                    if (activity.commentContent.length() < 200)
                    {
                        // The task is started with no parameters, so it must read the text from
                        // commentContent on the activity.
                        WebViewActivity.SendCommentTask task = activity.new SendCommentTask();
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
                // Viewing the comment list needs login too. A negative state opens the login
                // screen instead.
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
            	// Settings are read from webView on each click, so webView must still be set here.
            	// WebViewDestroyRunnable sets it to null.
            	activity.webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                break;
            case R.id.bt_large:
            	activity.webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                break;
            case R.id.bt_middle:
            	activity.webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case R.id.bt_small:
            	activity.webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                break;
        }
        // Runs after every branch, including back, login redirects and unmatched ids, so the popup
        // closes after any click.
        activity.menuPopup.dismiss();
        NBSEventTraceEngine.onClickEventExit();
	}
}
