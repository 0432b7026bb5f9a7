/*
 * Opens the VR list screen from the shortcut fragment's activity when the view is tapped, between
 * the trace engine's click enter and exit calls.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.vr.VRListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VrClickListener implements View.OnClickListener {
    final ShortcutFragment shortcutFragment;

    VrClickListener(ShortcutFragment fragment) {
        this.shortcutFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent(this.shortcutFragment.activity, VRListActivity.class);
        this.shortcutFragment.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
