/*
 * Wraps an app's WebChromeClient and reports loaded pages to HqyAgent.postWebPage. Each callback
 * goes to the wrapped delegate when there is one. With no delegate, the methods that return a
 * value and a few void ones fall back to the WebChromeClient defaults, and the rest do nothing.
 * onProgressChanged also schedules this object as a Runnable on the WebView, which reports the
 * current URL one second after loading reaches 60 percent. Each later progress update at or above
 * 60 restarts that delay.
 */
package com.pelrelia.android.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

final class PageLoadChromeClient extends WebChromeClient implements Runnable {

    /**
     * Read only by run; once the WebView has been collected, the pending report is skipped.
     */
    private WeakReference<WebView> viewRef;
    /**
     * May be null; each method then chooses between its default and doing nothing, as noted on it.
     */
    private WebChromeClient delegate;

    PageLoadChromeClient(WebView view, WebChromeClient delegate) {
        this.viewRef = new WeakReference<>(view);
        this.delegate = delegate;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return this.delegate != null ? this.delegate.getDefaultVideoPoster() : super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return this.delegate != null ? this.delegate.getVideoLoadingProgressView() : super.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (this.delegate != null) {
            this.delegate.getVisitedHistory(callback);
        } else {
            super.getVisitedHistory(callback);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        // With no delegate the close request is dropped; the default is not called.
        if (this.delegate != null) {
            this.delegate.onCloseWindow(window);
        }
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (this.delegate != null) {
            this.delegate.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return this.delegate != null ? this.delegate.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // With no delegate, the default returns false, so no new window is created.
        return this.delegate != null ? this.delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg) : super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (this.delegate != null) {
            this.delegate.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (this.delegate != null) {
            this.delegate.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // With no delegate, the permission callback is never invoked from here.
        if (this.delegate != null) {
            this.delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if (this.delegate != null) {
            this.delegate.onHideCustomView();
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The delegate's result decides; the default returns false, which lets WebView show its
        // own alert dialog, and the same holds for the confirm, prompt and before-unload methods
        // below.
        return this.delegate != null ? this.delegate.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return this.delegate != null ? this.delegate.onJsBeforeUnload(view, url, message, result) : super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return this.delegate != null ? this.delegate.onJsConfirm(view, url, message, result) : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return this.delegate != null ? this.delegate.onJsPrompt(view, url, message, defaultValue, result) : super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        return this.delegate != null ? this.delegate.onJsTimeout() : super.onJsTimeout();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (this.delegate != null) {
            this.delegate.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if (this.delegate != null) {
            this.delegate.onPermissionRequestCanceled(request);
        } else {
            super.onPermissionRequestCanceled(request);
        }
    }

    /**
     * The delegate sees the update first. view must be non-null because its URL is read. Example:
     * updates at 60, 80 and 100 within a second each cancel the pending run, giving one report
     * about 1000 ms after the 100 update. Updates below 60, or with an empty URL, leave any
     * scheduled report in place.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (this.delegate != null) {
            this.delegate.onProgressChanged(view, newProgress);
        }
        // removeCallbacks(this) cancels only this client's pending run, not other callbacks posted
        // to the view.
        if (newProgress >= 60 && !TextUtils.isEmpty(view.getUrl())) {
            view.removeCallbacks(this);
            view.postDelayed(this, 1000);
        }
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        if (this.delegate != null) {
            this.delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } else {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (this.delegate != null) {
            this.delegate.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (this.delegate != null) {
            this.delegate.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (this.delegate != null) {
            this.delegate.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public void onRequestFocus(WebView view) {
        if (this.delegate != null) {
            this.delegate.onRequestFocus(view);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if (this.delegate != null) {
            this.delegate.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (this.delegate != null) {
            this.delegate.onShowCustomView(view, callback);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // With no delegate, the default returns false, and filePathCallback is not used here.
        return this.delegate != null ? this.delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams) : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * Reads the URL when it runs, so it reports the page shown after the delay, not the URL seen
     * in onProgressChanged.
     */
    @Override
    public void run() {
        WebView view = viewRef.get();
        if (view != null) {
            Context context = view.getContext();
            HqyAgent.postWebPage(context, view.getUrl());
        }
    }

}
