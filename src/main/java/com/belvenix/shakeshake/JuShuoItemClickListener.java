/*
 * Opens WebViewActivity for a tapped JuShuoHaoKanActivity row, passing that row's link_content as
 * the "url" extra and a fixed Chinese heading as "title".
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JuShuoItemClickListener implements AdapterView.OnItemClickListener {
    final JuShuoHaoKanActivity activity;

    JuShuoItemClickListener(JuShuoHaoKanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent = new Intent(activity, WebViewActivity.class);
        // position indexes activity.items directly, so the adapter's row numbering must match the
        // list indexes.
        intent.putExtra("url", activity.items.get(position).link_content);
        intent.putExtra("title", "鞠说好看简介");
        activity.startActivity(intent);
        // Slide transition used by the other list screens; it must follow startActivity to take
        // effect.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        NBSEventTraceEngine.onItemClickExit();
    }
}
