/*
 * Shows a web page inside a fragment. initView loads the url into a web view with JavaScript and
 * DOM storage enabled, then attaches two inner clients. The chrome client starts the system
 * content picker for the page's file inputs and swaps the web view for full-screen custom views,
 * and onActivityResult hands the picked file back to whichever callback is waiting. The view
 * client shows a loading dialog while a page loads and hands links to an external app whenever one
 * can open them.
 */
package com.belvenix.myfragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.belvenix.base.BaseFragment;
import com.belvenix.mywidgets.LoadingDialogFactory;
import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.x5web.lib.utils.X5WebView;

public class WebFragment extends BaseFragment {
    private WebSettings webSettings;
    private String url;
    private X5WebView webView;
    /**
     * Pending single-file callback from openFileChooser; cleared once it has been answered.
     */
    private ValueCallback fileCallback;
    /**
     * Pending multi-file callback from onShowFileChooser; it is checked before fileCallback when a
     * result arrives.
     */
    private ValueCallback<Uri[]> fileCallbackArray;

    /**
     * The system recreates the fragment through this constructor; initView then takes url from
     * the arguments.
     */
    public WebFragment() {
        super();
    }

    /**
     * Stores url both in the field and in the arguments, so a fragment recreated through the
     * no-argument constructor can read it back in initView.
     */
    public WebFragment(String url) {
        super();
        this.url = url;
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        this.setArguments(arguments);
    }

    /**
     * Goes through the url constructor, so the arguments bundle is always filled.
     */
    public static WebFragment newInstance(String url) {
        return new WebFragment(url);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Marks the fragment visible before the base onActivityCreated runs.
        this.setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Clicks only pass through the trace engine's enter and exit calls.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    /**
     * Does nothing when there is no earlier page; webView must already have been set by initView.
     */
    public void goBackInWebHistory() {
        if(this.webView.canGoBack()) {
            this.webView.goBack();
        }
    }

    @Override
    public void initView(View view) {
        // The field is already set on the url constructor path; otherwise the value comes from the
        // arguments, and url stays null when there are none.
        if(this.url == null && this.getArguments() != null) {
            this.url = this.getArguments().getString("url");
        }
        this.webView = (X5WebView)view.findViewById(R.id.webview);
        this.webSettings = this.webView.getSettings();
        this.webSettings.setDomStorageEnabled(true);
        this.webSettings.setJavaScriptEnabled(true);
        this.webView.requestFocus();
        this.webView.loadUrl(this.url);
        this.webView.setWebChromeClient(new CustomWebChromeClient());
        this.webView.setWebViewClient(new LoadingWebViewClient());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one both file chooser methods use.
        if(requestCode != 1) {
            return;
        }
        // A cancel or a missing intent hands back null, which ends the page's pick.
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
        // Only one callback is answered per result, and it is nulled afterwards so it is not
        // answered twice.
        if(this.fileCallbackArray != null) {
            // The array callback gets a one-element array, or null when nothing was picked.
            this.fileCallbackArray.onReceiveValue(result == null ? null : new Uri[]{result});
            this.fileCallbackArray = null;
        }
        else if(this.fileCallback != null) {
            this.fileCallback.onReceiveValue(result);
            this.fileCallback = null;
        }
    }

    public class CustomWebChromeClient extends WebChromeClient {
        private View customView = null;
        private IX5WebChromeClient.CustomViewCallback customViewCallback = null;

        public CustomWebChromeClient() {
            super();
        }

        /**
         * Stores the callback and opens a chooser for any openable content type; the answer comes
         * back through onActivityResult with request code 1.
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            WebFragment.this.fileCallback = uploadFile;
            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("*/*");
            WebFragment.this.startActivityForResult(Intent.createChooser(i, "\u9009\u62e9\u6587\u4ef6"), 1);
        }

        /**
         * Returning true tells the web view that the chooser is handled and that the stored
         * callback will be answered later.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
         WebChromeClient.FileChooserParams fileChooserParams) {
            WebFragment.this.fileCallbackArray = filePathCallback;
            Intent i = new Intent("android.intent.action.GET_CONTENT");
            i.addCategory("android.intent.category.OPENABLE");
            i.setType("*/*");
            WebFragment.this.startActivityForResult(Intent.createChooser(i, "File Browser"), 1);
            return true;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            if(this.customViewCallback != null) {
                this.customViewCallback.onCustomViewHidden();
                this.customViewCallback = null;
            }
            else {
                // Swap the web view for the full-screen custom view in the same parent.
                ViewGroup parent = (ViewGroup)WebFragment.this.webView.getParent();
                parent.getClass().getName();
                parent.removeView(WebFragment.this.webView);
                parent.addView(view);
                this.customView = view;
                this.customViewCallback = callback;
            }
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            Thread.currentThread().getId();
            // The web view is restored only when a custom view is being shown: the callback is
            // notified first, then the web view replaces the custom view in its parent.
            if(this.customView != null) {
                if(this.customViewCallback != null) {
                    this.customViewCallback.onCustomViewHidden();
                    this.customViewCallback = null;
                }

                ViewGroup parent = (ViewGroup)this.customView.getParent();
                parent.removeView(this.customView);
                parent.addView(WebFragment.this.webView);
                this.customView = null;
            }
        }
    }

    public class LoadingWebViewClient extends WebViewClient {
        /**
         * Loading dialog kept across this client's page loads; null until the first page starts.
         */
        Dialog loadingDialog;

        public LoadingWebViewClient() {
            super();
            this.loadingDialog = null;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The dialog is created and shown once per client; later page starts find the field
            // set and show nothing new.
            if(this.loadingDialog == null) {
                this.loadingDialog = LoadingDialogFactory.create(WebFragment.this.activity);
                this.loadingDialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.setFocusable(true);
            if(this.loadingDialog != null) {
                this.loadingDialog.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("WebViewFragment", "shouldOverrideUrlLoading = " + url);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Hand the URL to an external app when one can handle it.
            boolean result;
            // resolveActivity returns null when no app answers the VIEW intent, and the web view's
            // default handling then decides. A URL that some installed app can view is opened
            // there, true is returned, and this web view does not load it.
            if(intent.resolveActivity(WebFragment.this.activity.getPackageManager()) != null) {
                WebFragment.this.startActivity(intent);
                result = true;
            }
            else {
                result = super.shouldOverrideUrlLoading(view, url);
            }

            return result;
        }

        /**
         * Load errors get no handling here beyond what the web view itself does.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }
}
