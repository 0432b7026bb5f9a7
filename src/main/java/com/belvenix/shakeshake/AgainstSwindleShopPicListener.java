/*
 * Opens ShopDetailPicActivity to show one picture, passing type ugc and the picture reference held
 * in the clicked view's tag as a String.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AgainstSwindleShopPicListener implements View.OnClickListener {
    final AgainstSwindleActivity_V1 activity;

    AgainstSwindleShopPicListener(AgainstSwindleActivity_V1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent i = new Intent(activity, ShopDetailPicActivity.class);
        i.putExtra("type", "ugc");
        i.putExtra("pic", (String) v.getTag());
        activity.startActivity(i);
        NBSEventTraceEngine.onClickEventExit();
    }
}
