/*
 * Opens the microbar follow-detail screen for any tapped list item. The position and id go only to
 * the trace engine, so every item leads to the same screen with no extras.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.shakeshake.MicrobarDetailFollowActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MicrobarItemClickListener implements AdapterView.OnItemClickListener {
    final MicrobarListFragment microbarFragment;

    MicrobarItemClickListener(MicrobarListFragment fragment) {
        this.microbarFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent = new Intent(this.microbarFragment.context, MicrobarDetailFollowActivity.class);
        this.microbarFragment.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
}
