package com.belvenix.shakeshake;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;

/**
 * 游戏页：在 X5 WebView 里打开游戏，返回时确认退出
 */
public class MyGameActivity extends Activity {
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClientExtension(new GameWebClientExtension(this));
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this).setMessage(R.string.game_exit_confirm)
				.setPositiveButton(R.string.game_exit, new GameExitDialogListener(this))
				.setNegativeButton(R.string.game_continue, new GameDialogDismissListener(this)).show();
	}
}
