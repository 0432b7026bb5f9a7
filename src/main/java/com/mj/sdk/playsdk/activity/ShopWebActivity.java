package com.mj.sdk.playsdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.belvenix.shakeshake.R;

/**
 * 商城网页：在本页 WebView 中打开 url，关闭按钮退出
 */
public class ShopWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_web);
		findViewById(R.id.buttonleft).setOnClickListener(new CloseClickListener(this));
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ShopWebViewClient(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
