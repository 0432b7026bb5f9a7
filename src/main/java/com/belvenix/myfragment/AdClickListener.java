/*
 * Click handler that requests an ad from the ad SDK on the fragment's context, wrapping the
 * request between the trace engine's click enter and exit calls.
 */
package com.belvenix.myfragment;

import android.view.View;

import com.feelwx.ubk.sdk.api.AdRequest;
import com.feelwx.ubk.sdk.api.UBKAd;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AdClickListener implements View.OnClickListener {
    final AdvertFragment advertFragment;

    AdClickListener(AdvertFragment fragment) {
        this.advertFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The request carries the fragment's context, the integer 4 and a fixed label string.
        UBKAd.requestAd(new AdRequest(this.advertFragment.context, 4, "\u63a8\u8350\u5899\u6807\u7b7e"));
        NBSEventTraceEngine.onClickEventExit();
    }
}
