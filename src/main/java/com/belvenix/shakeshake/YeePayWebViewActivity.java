/*
 * Loads a payment page in a web view. The address comes URL-decoded from the payment_url extra,
 * with an optional title extra. YeePayWebClient shows a loading dialog on the first page start and
 * dismisses it when each page finishes. On a load error it blanks the view and shows a no-network
 * toast. It hands mailto:, geo: and tel: links to other apps. The back key steps back through the
 * web history before finishing, and the back button finishes with a slide animation.
 */
package com.belvenix.shakeshake;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvenix.mywidgets.LoadingDialogs;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.x5web.lib.utils.X5WebView;

import java.net.URLDecoder;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@NBSInstrumented
public class YeePayWebViewActivity extends SwipeBackActivity implements
        View.OnClickListener {
    X5WebView webView;

    Button backButton;
    TextView titleView;

    @SuppressLint({"NewApi", "JavascriptInterface"})
    public void initView() {
        String payment_url = getIntent().getStringExtra("payment_url");
        // The single-argument decode uses the platform default charset, so %-escapes and '+' in
        // the extra become their decoded characters.
        payment_url = URLDecoder.decode(payment_url);
        String titleStr = getIntent().getStringExtra("title");
        this.findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        backButton = (Button) findViewById(R.id.buttonleft);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.textviewtitle);

        // Without a title extra, the default payment title string is used.
        if (titleStr != null) {
            titleView.setText(titleStr);
        } else {
            titleView.setText(R.string.title_activity_yeepayweb_view);
        }

        webView = (X5WebView) findViewById(R.id.webview);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        AnalyticsUtil.trackUrl(this, payment_url);
        webView.loadUrl(payment_url);
        // The client is attached after loadUrl is called, so it is this client that handles the
        // page callbacks.
        webView.setWebViewClient(new YeePayWebClient());

        findViewById(R.id.bt_font).setVisibility(View.GONE);
    }

    public class YeePayWebClient extends WebViewClient {
        /**
         * Created and shown only once per client, so a page reached through a link does not show
         * the dialog again.
         */
        Dialog loadingDialog = null;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view,url,favicon);
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogs.createLoadingDialog(YeePayWebViewActivity.this);
                loadingDialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadingDialog.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.e("ServiceWebViewActivity", "onReceivedError");
            // Loads an empty url into the activity's web view after any load error, and then a
            // no-network toast is shown.
            webView.loadUrl("");

            ToastUtil.showToast(YeePayWebViewActivity.this, R.string.no_network);
        }

        // mailto:, geo: and tel: links are handed to other apps.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("ServiceWebViewActivity", "shouldOverrideUrlLoading = " + url);

            if (url.startsWith("mailto:") || url.startsWith("geo:")
                    || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w("ServiceWebViewActivity", "No activity for " + url, e);
                }
                // Returns true so the web view does not try to load these schemes itself, even
                // when no app can handle them and only a warning is logged.
                return true;
            }
            // Every other url goes to the default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        initView();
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back steps through the web history and only finishes when there is no earlier page.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            // Other keys report not handled, without passing through super.onKeyDown.
            handled = false;
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ToastUtil.cancelToast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume follow the activity lifecycle.
        AnalyticsUtil.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.onResume(this);
    }
}
