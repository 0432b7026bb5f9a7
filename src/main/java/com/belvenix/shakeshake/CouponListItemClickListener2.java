/*
 * Opens CouponDetailActivity for the tapped row of CouponListActivity_V1's list, passing that
 * coupon's id and playing a slide transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CouponListItemClickListener2 implements AdapterView.OnItemClickListener {

    final CouponListActivity_V1 activity;

    CouponListItemClickListener2(CouponListActivity_V1 a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
        NBSEventTraceEngine.onItemClickEnter(arg1, index, this);
        Intent intent2 = new Intent(activity, CouponDetailActivity.class);
        // Row positions include header rows, so the header count is subtracted to index coupons:
        // with one header, position 3 reads coupons.get(2).
        intent2.putExtra("id", activity.coupons.get(index - activity.listView.getHeaderViewsCount()).id);
        activity.startActivity(intent2);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        NBSEventTraceEngine.onItemClickExit();
    }

}
