/*
 * Opens a local audio file in whichever app handles viewing audio, taking the file path from the
 * clicked view's tag.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AgainstSwindleAudioClickListener implements View.OnClickListener {
    final AgainstSwindleActivity_V1 activity;

    AgainstSwindleAudioClickListener(AgainstSwindleActivity_V1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        String filePath = (String) v.getTag();
        Intent audioIntent = new Intent("android.intent.action.VIEW");
        audioIntent.setDataAndType(Uri.parse("file://" + filePath), "audio/*");
        activity.startActivity(audioIntent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
