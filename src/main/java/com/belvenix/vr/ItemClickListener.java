/*
 * Opens the player for a tapped list row. The row's VideoBean supplies the title and a URL built
 * from its vod address, and both go to the play activity as intent extras. The URL is also kept on
 * the list activity. Each path closes the item-click trace that was opened on entry.
 */
package com.belvenix.vr;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.belvenix.response.VideoBean;
import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ItemClickListener implements AdapterView.OnItemClickListener {
	
	final VRListActivity activity;
	
	ItemClickListener(VRListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // If the list is null or the row has no vod address, the click only logs an error.
        if (activity.videoList != null && position <= activity.videoList.size() && ((VideoBean) activity.videoList.get(position)).vodAddress != null) {
            // The player needs API 17 or newer, and older systems get a long toast instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            	Intent intent = new Intent(activity, VRVideoPlayActivity.class);
            	String host = ((VideoBean) activity.videoList.get(position)).vodAddress.host;
        		String file = ((VideoBean) activity.videoList.get(position)).vodAddress.clips[0].urls[0];
                // The playable URL is the host with the first clip's first URL appended.
                activity.videoUrl = host + file;
                intent.putExtra("name", ((VideoBean) activity.videoList.get(position)).title);
                intent.putExtra("url", activity.videoUrl);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            } else {
            	Toast.makeText(activity, "您的手机系统版本过低", Toast.LENGTH_LONG).show();
            }
            NBSEventTraceEngine.onItemClickExit();
        }else{
        	Log.e("VRListActivity", "onItemClick is fail");
        	NBSEventTraceEngine.onItemClickExit();
        }
    }
}
