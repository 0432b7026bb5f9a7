/*
 * Opens MicrobarDetailFollowActivity for any tapped row of the MicrNotifActivity list. The
 * position and id are not passed on, so every row leads to the same screen with no extras.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MicrNotifItemClickListener implements AdapterView.OnItemClickListener {
    final MicrNotifActivity activity;

    MicrNotifItemClickListener(MicrNotifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Unlike the other list screens, no transition animation is applied after startActivity.
        Intent intent = new Intent(activity, MicrobarDetailFollowActivity.class);
        activity.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
}
