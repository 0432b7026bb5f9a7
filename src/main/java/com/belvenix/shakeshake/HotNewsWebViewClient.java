/*
 * Manages page loads for the hot-news WebView. It shows a loading dialog on the first page start
 * and dismisses it when a page finishes. It hands mailto, geo and tel links to other apps, and on
 * a load error clears the view and shows a no-network toast. The hosting activity is reached
 * through the load task's activity field.
 */
package com.belvenix.shakeshake;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvenix.mywidgets.LoadingDialogFactory;
import com.belvenix.util.ToastUtil;

class HotNewsWebViewClient extends WebViewClient {
	/**
	 * The dialog is created lazily, and because the field is never reset, it is shown only on the
	 * first page start.
	 */
	Dialog									loadingDialog	= null;
	final HotNewsActivity.HotNewsLoadTask	loadTask;

	HotNewsWebViewClient(HotNewsActivity.HotNewsLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (loadingDialog == null) {
			loadingDialog = LoadingDialogFactory.create(loadTask.activity);
			loadingDialog.show();
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (null != loadingDialog) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells the WebView not to load the link itself.
		boolean ret = true;
		// mailto/geo/tel links are handed to an external app
		if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			try {
				// If no app can handle the intent, the exception is dropped and the link is simply
				// not followed.
				loadTask.activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}
		} else {
			// Other schemes use the default WebViewClient behaviour.
			ret = super.shouldOverrideUrlLoading(view, url);
		}

		return ret;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Replaces the failed page's content in the activity's WebView before the toast tells the
		// user there is no network.
		loadTask.activity.webView.loadUrl("");
		ToastUtil.show(loadTask.activity, R.string.no_network);
	}

}
