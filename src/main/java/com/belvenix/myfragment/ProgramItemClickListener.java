/*
 * Opens the microbar follow-detail screen for a tapped program item with isFromBreak set to true,
 * after showing the tapped position in a toast. The position is not passed to the new screen as an
 * extra.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.shakeshake.MicrobarDetailFollowActivity;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ProgramItemClickListener implements AdapterView.OnItemClickListener {
    final ProgramListFragment programFragment;

    ProgramItemClickListener(ProgramListFragment fragment) {
        this.programFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        ToastUtil.showToast(this.programFragment.context, "" + position);
        Intent intent = new Intent();
        intent.setClass(this.programFragment.context, MicrobarDetailFollowActivity.class);
        intent.putExtra("isFromBreak", true);
        this.programFragment.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
}
