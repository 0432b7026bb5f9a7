/*
 * Opens JoinDetailActivity for a tapped join row, passing that row's Id and ImgUrl as the "id" and
 * "imgurl" extras and using a slide-in transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JoinItemClickListener implements AdapterView.OnItemClickListener {
    final JoinActivity activity;

    JoinItemClickListener(JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The enter and exit calls let the NBSEventTraceEngine library record the click; keep them
        // paired around the body.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent intent = new Intent(activity, JoinDetailActivity.class);
        // position indexes activity.joinItems directly, so the row numbers the list reports must
        // match the item indexes.
        intent.putExtra("id", activity.joinItems.get(position).Id);
        intent.putExtra("imgurl", activity.joinItems.get(position).ImgUrl);
        activity.startActivity(intent);
        // overridePendingTransition has to come after startActivity to affect this screen change.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        NBSEventTraceEngine.onItemClickExit();
    }
}
