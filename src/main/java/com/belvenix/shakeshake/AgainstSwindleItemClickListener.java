/*
 * Opens a WebViewActivity for one anti-fraud entry, titled with a fixed Chinese label. It uses the
 * clicked view's id as an index into swindleData.data to fetch that entry's link_content URL, then
 * slides the new screen in from the right.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AgainstSwindleItemClickListener implements View.OnClickListener {
    final AgainstSwindleActivity_V1 activity;

    AgainstSwindleItemClickListener(AgainstSwindleActivity_V1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The view id doubles as the array index, so views must carry ids 0 to n-1 matching
        // swindleData.data; any other id throws ArrayIndexOutOfBoundsException.
        int index = v.getId();
        Intent i = new Intent(activity, WebViewActivity.class);
        i.putExtra("url", activity.swindleData.data[index].link_content);
        i.putExtra("title", "反诈骗信息");
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        NBSEventTraceEngine.onClickEventExit();
    }
}
