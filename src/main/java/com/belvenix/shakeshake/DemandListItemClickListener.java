/*
 * Launches the video player from DemandListActivity with the clicked video and the videos after it
 * as a playlist. It also passes the category id, the clicked video's tid and the category name.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;

import com.belvenix.player.VideoPlayerLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

class DemandListItemClickListener implements AdapterView.OnItemClickListener {

    final DemandListActivity activity;

    DemandListItemClickListener(DemandListActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Clicks on positions past the end of videos, such as a footer row, do nothing.
        if(position < activity.videos.size())
        {
            ArrayList<String> arr = new ArrayList<String>();
            for(int i = position;i<activity.videos.size();i++)
            {
                arr.add(activity.videos.get(i).video_info.v);
                // The break comes after the add, so the playlist holds up to 12 entries: from
                // position 5 it adds indexes 5 through 16 and stops when i - position is 11.
                if(i-position>10)break;
            }
            VideoPlayerLauncher.launch(activity,2,activity.categoryId,activity.videos.get(position).tid,activity.categoryName,arr);
        }
        NBSEventTraceEngine.onItemClickExit();
    }

}
