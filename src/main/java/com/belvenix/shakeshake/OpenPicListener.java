/*
 * Click handler that opens ShopDetailPicActivity for one picture, passing type ugc and the picture
 * string taken from the clicked view's tag.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class OpenPicListener implements View.OnClickListener {

    final AgainstSwindleActivity activity;

    OpenPicListener(AgainstSwindleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent i = new Intent(activity, ShopDetailPicActivity.class);
        i.putExtra("type", "ugc");
        // The view's tag must be a String, or the cast throws.
        i.putExtra("pic", (String) v.getTag());
        activity.startActivity(i);
        NBSEventTraceEngine.onClickEventExit();
    }
}
