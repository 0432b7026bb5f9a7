/*
 * On click, starts GalleryActivity from the fragment's host activity and then calls SelectFragment
 * on that activity. The host must implement HomeFragment.HomeFragmentHost, or the cast throws a
 * ClassCastException.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.shakeshake.GalleryActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class OpenGalleryClickListener implements View.OnClickListener {

    final HomeFragment host;

    OpenGalleryClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent headIntent = new Intent(host.hostActivity, GalleryActivity.class);
        host.startActivity(headIntent);
        ((HomeFragment.HomeFragmentHost) host.hostActivity).SelectFragment();
        NBSEventTraceEngine.onClickEventExit();
    }
}
