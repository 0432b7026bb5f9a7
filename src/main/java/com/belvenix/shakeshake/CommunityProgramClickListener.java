/*
 * Click handler for a program entry in the grouped community view. It parses the view's tag into a
 * group index and a program index. It then opens the list screen for that program with its title
 * and fid, and plays a slide transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommunityProgramClickListener implements View.OnClickListener {

	final MicroCommunityActivity_V1 activity;
	CommunityProgramClickListener(MicroCommunityActivity_V1 activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		
		// tag has the form "groupIndex#programIndex"
		String tag = (String) v.getTag();  
		   
		 String[] postions = tag.split("#");

		 // For a tag of "2#5", index1 is 2 and index2 is 5, which selects
		 // groups.get(2).program[5]. A tag without "#" or with non-numeric parts throws here.
		 int index1 = Integer.valueOf(postions[0]);
		 int index2 = Integer.valueOf(postions[1]);
		 Log.i(tag, "onClickListener == tag =="+tag+"--index[0] = "+postions[0]+"--index[1] = "+postions[1]);
			
			Intent intent = new  Intent(this.activity.context, MicroCommunityListActivity.class);
			
			intent.putExtra("title", activity.groups.get(index1).program[index2].title);
			
			intent.putExtra("id", activity.groups.get(index1).program[index2].fid);
			
			this.activity.startActivity(intent);
			
			// The transition is set right after startActivity so that it applies to this launch.
			this.activity.context.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			NBSEventTraceEngine.onClickEventExit();
	}
}
