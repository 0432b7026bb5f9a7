/*
 * Extends the web-view pull-to-refresh widget so the page's JavaScript is asked whether a pull may
 * start or end. A bridge object is registered under the name "ptr" when the WebView is built. Each
 * readiness check runs a page script through loadUrl and then answers from one of two atomic
 * flags.
 */
package com.handmark.pulltorefresh.library.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.util.concurrent.atomic.AtomicBoolean;

public class PullToRefreshWebView2 extends PullToRefreshWebView {
	
	private final AtomicBoolean pullDownReady = new AtomicBoolean(false);
	private final AtomicBoolean pullUpReady = new AtomicBoolean(false);
	
	final class PtrJsBridge {
		
	}
	
	private PtrJsBridge jsBridge;

	public PullToRefreshWebView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected WebView createRefreshableView(Context context, AttributeSet attrs) {
		
		WebView webView = super.createRefreshableView(context, attrs);
		jsBridge = new PtrJsBridge();
		webView.addJavascriptInterface(jsBridge, "ptr");
		
		return webView;
	}
	
	@Override
	protected boolean isReadyForPullStart() {
		((WebView) getRefreshableView()).loadUrl("javascript:isReadyForPullDown();");
		// loadUrl does not wait for the script to finish, so the value returned is the flag as it
		// stands when this method runs.
		return pullDownReady.get();
	}
	
	@Override
	protected boolean isReadyForPullEnd() {
		((WebView) getRefreshableView()).loadUrl("javascript:isReadyForPullUp();");
		return pullUpReady.get();
	}
}
