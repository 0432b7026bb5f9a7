package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvenix.response.HotNewsResponse;
import com.belvenix.util.ToastUtil;

/**
 * 热点新闻：取得页面地址后在网页中打开
 */
public class HotNewsActivity extends Activity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hot_news);
		findViewById(R.id.buttonleft).setOnClickListener(new HotNewsCloseListener(this));
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		new HotNewsLoadTask().execute();
	}

	class HotNewsLoadTask extends AsyncTask<Object, Object, HotNewsResponse> {
		final HotNewsActivity activity = HotNewsActivity.this;

		@Override
		protected HotNewsResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_hot_news", ShakePlugin.userQuery(activity), HotNewsResponse.class);
		}

		@Override
		protected void onPostExecute(HotNewsResponse result) {
			if (result == null || result.data == null) {
				ToastUtil.show(activity, R.string.no_network);
				return;
			}
			((TextView) findViewById(R.id.textviewtitle)).setText(result.data.title);
			webView.setWebViewClient(new HotNewsWebViewClient(this));
			webView.loadUrl(result.data.localurl);
		}
	}
}
