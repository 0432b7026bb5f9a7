/*
 * Opens ShopDetailActivity_V1 for an exchange record clicked in ExchangeRecordActivity, sending
 * that record's tid with type 1 and playing the slide transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ExchangeRecordClickListener implements View.OnClickListener {

    final ExchangeRecordActivity activity;

    ExchangeRecordClickListener(ExchangeRecordActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // the view id holds the record's position
        int position = v.getId();
        // The target and extras are the same as in ExchangeRecordItemClickListener, so a tapped
        // child view and a tapped row open the same screen.
        Intent i = new Intent(activity, ShopDetailActivity_V1.class);
        i.putExtra("tid", activity.records.get(position).tid);
        i.putExtra("type", 1);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        NBSEventTraceEngine.onClickEventExit();
    }
}
