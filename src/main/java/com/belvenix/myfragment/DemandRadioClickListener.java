/*
 * Plays a radio channel when one of its views is clicked. The view id is used as an index into the
 * fragment's parallel radio arrays, and a DemandLoadTask is started with the play URL, the name,
 * the kind "RADIO" and the image. The click is bracketed by the instrumentation's trace enter and
 * exit calls.
 */
package com.belvenix.myfragment;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DemandRadioClickListener implements View.OnClickListener {

    final DemandFragment demandFragment;

    DemandRadioClickListener(DemandFragment demandFragment) {
        this.demandFragment = demandFragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The view id must be a valid index into radioChannelIds, radioNames and radioImages, and
        // those three arrays must line up entry for entry.
        int id = v.getId();
        Log.i("DemandFragment", "onRadioClickListener == id ==" + id);
        DemandFragment.DemandLoadTask demandLoadTask = demandFragment.new DemandLoadTask();
        Object[] params = {demandFragment.getPlayUrl(demandFragment.radioChannelIds[id]), demandFragment.radioNames[id],
                "RADIO", demandFragment.radioImages[id]};
        // When the task is an AsyncTask it is started through the instrumentation's execute,
        // otherwise directly; the params are the same either way.
        if (!(demandLoadTask instanceof AsyncTask)) {
            demandLoadTask.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) demandLoadTask, params);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
