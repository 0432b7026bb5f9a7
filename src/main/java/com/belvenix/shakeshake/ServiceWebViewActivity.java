/*
 * Shows a web page from the "url" extra, with the "title" extra or a default title in the bar.
 * mailto, geo and tel links are handed to system activities. Images can reach the page in two
 * ways: the page's file input opens a picker (request 1) whose URI goes back through
 * filePathCallback. The "demo" JavaScript bridge's action 2 opens a picker (request 2) whose file
 * path is passed into the page's wave() function. The back key moves through the page history
 * before closing.
 */
package com.belvenix.shakeshake;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.TextView;

import com.belvenix.mywidgets.LoadingDialogs;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.x5web.lib.utils.X5WebView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@NBSInstrumented
public class ServiceWebViewActivity extends SwipeBackActivity implements View.OnClickListener {
	Button leftButton;
	TextView titleView;
	X5WebView webView;

	/**
	 * Reads the MediaStore DATA column for the URI. It returns null when the query gives no
	 * cursor, the column is absent or there are no rows.
	 */
	private String getPathFromUri(Uri uri) {
		Cursor cursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
		return column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
	}

	/**
	 * Holds the page's pending file-input callback from openFileChooser until the request-1 result
	 * arrives. It is then cleared.
	 */
	private ValueCallback<Uri> filePathCallback;

	public class ServiceWebViewClient extends WebViewClient {
		/**
		 * The dialog is created only on the first page start, so later navigations in the same
		 * client do not show a new one.
		 */
		Dialog loadingDialog = null;

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			loadingDialog.dismiss();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if (loadingDialog == null) {
				loadingDialog = LoadingDialogs.createLoadingDialog(ServiceWebViewActivity.this);
				loadingDialog.show();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i("ServiceWebViewActivity", "shouldOverrideUrlLoading = " + url);
			boolean override;
			// These schemes open an outside app, and returning true stops the web view from
			// loading them. If no app can handle one, it is logged and ignored.
			if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Log.w("ServiceWebViewActivity", "No activity for " + url, e);
				}
				override = true;
			} else {
				override = super.shouldOverrideUrlLoading(view, url);
			}
			return override; 
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			Log.e("ServiceWebViewActivity", "onReceivedError");
			webView.loadUrl("");
			ToastUtil.showToastRes(ServiceWebViewActivity.this,R.string.no_network);
		}

	}

	@SuppressLint({ "NewApi", "JavascriptInterface" })
	public void initView() {
		String url = getIntent().getStringExtra("url");
		String title = getIntent().getStringExtra("title");

		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		leftButton = (Button) findViewById(R.id.buttonleft);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.textviewtitle);
		if (title != null) {
			titleView.setText(title);
		} else {
			titleView.setText(R.string.title_activity_serviceweb_view);
		}

		webView = (X5WebView) findViewById(R.id.webview);
		// 启用DOM存储和JavaScript
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true); 
		webView.loadUrl(url);
		webView.setWebViewClient(new ServiceWebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
				Log.e("ServiceWebViewActivity", "openFileChooser ----- 3");
				// The callback is kept until onActivityResult answers it with the picked URI.
				filePathCallback = callback;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				// Request code 1 separates this picker from the bridge's picker, which uses 2.
				startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
			}
		});

		// The bridge is added only on KitKat or newer. On older versions the page has no "demo"
		// object.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Log.e("ServiceWebViewActivity", "Android OS is KITKAT or More");
			webView.addJavascriptInterface(new JsBridge(), "demo");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (null == filePathCallback)
				return;
			// A cancelled pick or missing data sends null, so the page still gets an answer. The
			// callback is then cleared.
			Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
			filePathCallback.onReceiveValue(result);
			filePathCallback = null;
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			if (data != null) {
				Uri uri = data.getData();
				// If the MediaStore lookup yields no path, ToastUtil.getRealPath is tried instead.
				String filepath = getPathFromUri(uri);
				if (filepath == null) {
					filepath = ToastUtil.getRealPath(ServiceWebViewActivity.this, uri);
				}
				// 转义路径，避免破坏JavaScript字符串
				String escaped = filepath == null ? null : filepath.replace("\\", "\\\\").replace("'", "\\'");
				// For example, the path a'b becomes a\'b inside the quoted argument. If no path
				// was found, string concatenation passes the text "null".
				webView.loadUrl("javascript:wave('" + escaped + "')");
			}
		}
	}

	/**
	 * The handler is created with the activity and is used to run bridge calls on the main thread.
	 * Methods on a JavaScript interface are called on a web view thread.
	 */
	private Handler handler = new Handler();

	final class JsBridge {
		@JavascriptInterface
		public void clickOnAndroid(final int action) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Only action 2 does anything. Any other value is ignored.
					switch (action) {
					case 2:
						Intent i = new Intent(Intent.ACTION_GET_CONTENT);
						i.addCategory(Intent.CATEGORY_OPENABLE);
						i.setType("image/*");
						startActivityForResult(Intent.createChooser(i, "File Chooser"), 2);
						break;
					}
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.buttonleft:
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_serviceweb_view);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ToastUtil.cancelToast();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key steps back through page history and closes the screen only when there
			// is no history left. It is always consumed.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			return true;
		}
		// Other keys return false without calling super.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsUtil.pauseAnalytics(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsUtil.resumeAnalytics(this);
	}

}
