/*
 * Opens ShopDetailActivity_V1 for the tapped row of ExchangeRecordActivity's list, passing the
 * record's tid and a type of 1, with the slide-in transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ExchangeRecordItemClickListener implements AdapterView.OnItemClickListener {

    final ExchangeRecordActivity activity;

    ExchangeRecordItemClickListener(ExchangeRecordActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        Intent i = new Intent(activity, ShopDetailActivity_V1.class);
        // Position indexes records directly with no header offset, so it lines up with records
        // only while the list has no header rows.
        i.putExtra("tid", activity.records.get(position).tid);
        i.putExtra("type", 1);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        NBSEventTraceEngine.onItemClickExit();
    }

}
