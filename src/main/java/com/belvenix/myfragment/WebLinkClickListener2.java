/*
 * Opens the second web view activity from the shortcut fragment on a tap, passing a fixed address
 * in the url extra instead of anything taken from the tapped view.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.shakeshake.WebViewActivity2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class WebLinkClickListener2 implements View.OnClickListener {
    final ShortcutFragment shortcutFragment;

    WebLinkClickListener2(ShortcutFragment fragment) {
        this.shortcutFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.shortcutFragment.activity, WebViewActivity2.class);
        intent.putExtra("url", "http://portal.example");
        this.shortcutFragment.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
