/*
 * Web view client that holds a reference to its web fragment and overrides nothing.
 */
package com.belvenix.myfragment;

import com.tencent.smtt.sdk.WebViewClient;

class FragmentWebViewClient extends WebViewClient {
    final WebFragment webFragment;

    FragmentWebViewClient(WebFragment webFragment) {
        this.webFragment = webFragment;
    }
}
