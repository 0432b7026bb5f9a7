/*
 * Opens CompereDetailActivity for the tapped list row, passing the title and fid of the
 * compereList entry at that position, then slides the new screen in from the right.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompereItemClickListener implements AdapterView.OnItemClickListener {
    final CompereActivity compereActivity;

    CompereItemClickListener(CompereActivity compereActivity) {
        this.compereActivity = compereActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent = new Intent(compereActivity, CompereDetailActivity.class);
        // The position is used directly as the index into compereList, so the adapter's rows must
        // line up one-to-one with that list.
        intent.putExtra("title", compereActivity.compereList.get(position).title);
        intent.putExtra("fid", compereActivity.compereList.get(position).fid);
        compereActivity.startActivity(intent);
        compereActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        NBSEventTraceEngine.onItemClickExit();
    }
}
