/*
 * Opens CouponDetailActivity for the tapped row of CouponTypeListActivity's list, sending the
 * coupon's id and using the slide-in transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CouponTypeItemClickListener implements AdapterView.OnItemClickListener {

    final CouponTypeListActivity activity;

    CouponTypeItemClickListener(CouponTypeListActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        NBSEventTraceEngine.onItemClickEnter(arg1, position, this);
        Intent intent2 = new Intent(activity, CouponDetailActivity.class);
        // Header rows count toward position, so they are subtracted first: with two headers,
        // position 5 maps to coupons.get(3).
        intent2.putExtra("id", activity.coupons.get(position - activity.listView.getHeaderViewsCount()).id);
        activity.startActivity(intent2);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        NBSEventTraceEngine.onItemClickExit();
    }
}
