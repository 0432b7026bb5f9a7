/*
 * Shows a single web page passed in the launch intent, with a themed title bar and a back button.
 * initView reads the url, title and type extras, enables JavaScript and DOM storage, and loads the
 * page. A long press on an http: url opens it in an external viewer. onActivityResult returns
 * picked files to whichever pending chooser callback is set, or, for request 2, passes a resolved
 * file path into the page's wave() function as an escaped JavaScript string. Share results from
 * the sharing SDK show toasts, and onDestroy blanks and destroys the web view.
 */
package com.belvenix.shakeshake;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.belvenix.theme.AppConfig;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.smtt.sdk.ValueCallback;
import com.x5web.lib.utils.X5WebView;

import java.util.HashMap;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@NBSInstrumented
public class WebViewActivity2 extends SwipeBackActivity implements View.OnClickListener, PlatformActionListener {

    X5WebView webView;
    Button backButton;
    TextView titleView;

    private String url;
    private String title;
    private String imgUrl;
    private String description;
    /**
     * Single-Uri chooser callback, used for request code 1 when fileCallback is not set.
     */
    private ValueCallback uploadCallback;
    /**
     * Multi-Uri chooser callback, taken in preference to uploadCallback for request code 1.
     */
    private ValueCallback<Uri[]> fileCallback;
    private LinearLayout commentContainer;
    private LinearLayout commentLayout;
    private String pageType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        initView();
        hideCommentIfRequested();
    }

    private void hideCommentIfRequested() {
        commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
        // Hides the comment bar only when the launcher passes hideComment=true; the default is
        // false.
        if(getIntent().getBooleanExtra("hideComment", false)) {
            commentLayout.setVisibility(View.GONE);
        }
    }

    // Delivers the files picked for a multi-file chooser request back to the page.
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1 || fileCallback == null) {
            return;
        }
        // Stays null when the chooser is cancelled or returns no intent, and the page then
        // receives null.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data string replaces any list built from ClipData, so if both are
                // present only that one Uri is delivered.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        fileCallback.onReceiveValue(results);
        // Cleared after delivery so that a later result is not sent to the same callback twice.
        fileCallback = null;
    }

    @SuppressLint("NewApi")
    public void initView() {
        this.findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        imgUrl = getIntent().getStringExtra("imgUrl");
        description = getIntent().getStringExtra("description");
        boolean isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        pageType = getIntent().getStringExtra("type");

        backButton = (Button) findViewById(R.id.buttonleft);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        commentContainer = (LinearLayout) findViewById(R.id.ll_comment);
        commentContainer.setVisibility(View.GONE);

        titleView = (TextView) findViewById(R.id.textviewtitle);
        if (!isShowTitle) {
            titleView.setVisibility(View.INVISIBLE);
        }
        // The passed title is shown only for type "vote"; every other case uses the default title
        // string.
        if (!TextUtils.isEmpty(pageType) && pageType.equals("vote") && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText(R.string.title_activity_web_view);
        }

        webView = (X5WebView) findViewById(R.id.webview);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        AnalyticsUtil.trackUrl(this, url);
        webView.loadUrl(url);
        // Only urls starting with "http:" open externally, so https pages are not matched.
        // Returning false leaves the long press unconsumed.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (url.startsWith("http:")) {
                    Uri uri = Uri.parse(url);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
                return false;
            }
        });

        findViewById(R.id.bt_font).setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            if (fileCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadCallback != null) {
                // Delivers null when cancelled or when there is no intent.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && intent != null) {
            // Resolve the picked file to a path and hand it to the page script.
            Uri uri = intent.getData();
            // The document-Uri lookup is tried first, and the plain Uri lookup is used when it
            // returns null.
            String path = ToastUtil.getPathFromDocumentUri(this, uri);
            if (path == null) {
                path = ToastUtil.getPathFromUri(this, uri);
            }

            // String.valueOf turns a null path into the text "null" before escaping.
            webView.loadUrl("javascript:wave('" + escapeJsString(String.valueOf(path)) + "')");
        }
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '/' || c == '.' || c == '_' || c == '-' || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Back finishes the activity in both branches, whether or not the web view has history.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                finish();
            } else {
                finish();
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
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
    protected void onDestroy() {
        super.onDestroy();

        // The web view loads about:blank before it is paused and destroyed. It is then nulled, so
        // nothing may use it after onDestroy.
        webView.loadUrl("about:blank");

        webView.onPause();
        webView.destroy();
        webView = null;
        ToastUtil.cancelToast();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The PlatformActionListener callbacks only show a toast for share success, error or
        // cancel.
        ToastUtil.showToast(this, "分享成功！");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtil.showToast(this, "分享错误！");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.showToast(this, "分享取消！");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are paired with the activity lifecycle.
        AnalyticsUtil.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.onResume(this);
    }
}
