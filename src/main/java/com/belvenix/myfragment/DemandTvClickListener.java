/*
 * Same flow as the radio listener but for TV channels: the view id indexes tvChannelIds, tvNames
 * and tvImages, and the task gets "TV" as the kind.
 */
package com.belvenix.myfragment;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DemandTvClickListener implements View.OnClickListener {

    final DemandFragment demandFragment;

    DemandTvClickListener(DemandFragment demandFragment) {
        this.demandFragment = demandFragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        Log.i("DemandFragment", "onTVClickListener == id ==" + id);
        DemandFragment.DemandLoadTask demandLoadTask = demandFragment.new DemandLoadTask();
        // Params follow the same order as in the radio listener (URL, name, kind, image), since
        // the same DemandLoadTask class serves both.
        Object[] params = {demandFragment.getPlayUrl(demandFragment.tvChannelIds[id]), demandFragment.tvNames[id],
                "TV", demandFragment.tvImages[id]};
        // Uses the instrumentation's execute when the task is an AsyncTask, and plain execute
        // otherwise.
        if (!(demandLoadTask instanceof AsyncTask)) {
            demandLoadTask.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) demandLoadTask, params);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
