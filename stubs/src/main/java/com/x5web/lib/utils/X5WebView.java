/*
 * Stand-in for com.x5web.lib.utils.X5WebView, the X5 web view subclass of the x5web helper library
 * (not served): the Tencent X5 WebView with its constructors.
 */
package com.x5web.lib.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {
    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
