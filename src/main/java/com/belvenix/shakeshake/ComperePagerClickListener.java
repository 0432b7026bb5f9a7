/*
 * Opens WebViewPagerActivity with the whole compereList and the clicked view's id as the starting
 * index, so the pager can page through every entry.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.Serializable;

class ComperePagerClickListener implements View.OnClickListener {
    final CompereActivity compereActivity;

    ComperePagerClickListener(CompereActivity compereActivity) {
        this.compereActivity = compereActivity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent i = new Intent(compereActivity, WebViewPagerActivity.class);
        // The cast selects the Serializable overload; the list object must be Serializable or the
        // cast throws, and its items must be serializable for the extras to be written.
        i.putExtra("strURL", (Serializable) compereActivity.compereList);
        // The view id doubles as the starting index, so pager views must carry ids matching their
        // positions in compereList.
        i.putExtra("index", view.getId());
        compereActivity.startActivity(i);
        compereActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        NBSEventTraceEngine.onClickEventExit();
    }
}
