/*
 * Shows a server-hosted about page in a WebView under a themed title bar with a back button.
 * initView builds the page URL from a fixed base plus a flag from app preferences, reports the
 * base URL to analytics and loads the page. LoadingWebViewClient shows a loading dialog while the
 * page loads. The lifecycle overrides pause and resume analytics and cancel pending toasts.
 */
package com.belvenix.shakeshake;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.belvenix.mywidgets.LoadingDialogs;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@NBSInstrumented
public class AboutActivity extends SwipeBackActivity implements
        View.OnClickListener {

    WebView webView;
    Button backButton;
    TextView titleView;

    /**
     * Called from onCreate after setContentView, since every findViewById here needs the inflated
     * layout.
     */
    public void initView() {
        findViewById(R.id.title).setBackgroundColor(
                Color.parseColor(AppConfig.themeColor));
        backButton = (Button) findViewById(R.id.buttonleft);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.textviewtitle);
        titleView.setText(R.string.title_activity_about);

        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new LoadingWebViewClient());
        String aboutURL = "http://app.example/plugin.php?id=shake_app:api_get_about_by_flag&cflag=";
        // Analytics receives the base URL before the flag is appended, so every flag is counted as
        // the same page.
        AnalyticsUtil.postWebPage(this, aboutURL);
        // The flag becomes the value of the trailing cflag= parameter.
        aboutURL += AppPrefs.getCflag(this);
        webView.loadUrl(aboutURL);
    }

    @Override
    public void onClick(View view) {
        // The trace enter and exit calls bracket the whole switch; new cases belong between them.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.buttonleft:
                // The transition override follows finish so the screen slides back out to the
                // right.
                finish();
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_right_out);
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending toast so it does not outlive this screen.
        ToastUtil.cancel();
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

    public class LoadingWebViewClient extends WebViewClient {

        /**
         * Created at most once per client; later page starts, such as link navigation, do not show
         * it again.
         */
        Dialog loadingDialog = null;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (loadingDialog == null) {
                loadingDialog = LoadingDialogs.create(AboutActivity.this);
                loadingDialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished can fire more than once, so the isShowing check skips an already
            // dismissed dialog.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

    }

}
