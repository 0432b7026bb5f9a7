/*
 * Opens an author profile from a tapped row of the V1 detail list. It finds the row's name text
 * view and passes that view and its tag, cast to String, to the activity's openAuthorProfile
 * helper.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NameItemClickListenerV1 implements android.widget.AdapterView.OnItemClickListener {
    final MicroCommunityDetailActivity_V1 activity;

    NameItemClickListenerV1(MicroCommunityDetailActivity_V1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int pos, long id) {
        NBSEventTraceEngine.onItemClickEnter(v, pos, this);
        // Each row's textViewName must carry a String tag, which is passed on as the author id; a
        // tag of another type throws ClassCastException at the cast.
        TextView textView = (TextView)v.findViewById(R.id.textViewName);
        MicroCommunityDetailActivity_V1.openAuthorProfile(this.activity, textView, (String)textView.getTag());
        NBSEventTraceEngine.onItemClickExit();
    }
}
