/*
 * Opens MicroCommunityListActivity for a program tile clicked on CustomerServiceActivity. The
 * program is found through a group index and an item index encoded in the clicked view's tag.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CustomerServiceClickListener implements View.OnClickListener {

    final CustomerServiceActivity activity;

    CustomerServiceClickListener(CustomerServiceActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        //点击
        String tag = (String) v.getTag();
        // The tag has the form "group#item", so "2#3" selects programGroups.get(2).program[3]. A
        // null tag, a tag without '#', or non-numeric parts throws here.
        String[] index = tag.split("#");
        int index0 = Integer.valueOf(index[0]);
        int index1 = Integer.valueOf(index[1]);
        Log.i(tag, "onClickListener == tag ==" + tag + "--index[0] = " + index[0] + "--index[1] = " + index[1]);

        Intent i = new Intent(activity, MicroCommunityListActivity.class);
        // The title and fid of the same program are sent as the title and id extras.
        i.putExtra("title", activity.programGroups.get(index0).program[index1].title);
        i.putExtra("id", activity.programGroups.get(index0).program[index1].fid);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
        NBSEventTraceEngine.onClickEventExit();
    }

}
