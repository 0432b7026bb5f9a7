/*
 * Opens the demand list for a program chosen inside a category group, finding it through a
 * two-part index kept in the view's tag.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.belvenix.shakeshake.DemandListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CategoryProgramClickListener implements View.OnClickListener {
    final CategoryFragment categoryFragment;

    CategoryProgramClickListener(CategoryFragment fragment) {
        this.categoryFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The tag has the form "groupIndex#programIndex".
        String tag = (String) view.getTag();
        // For the tag "2#5", parts is {"2","5"}, which gives group 2 and program 5; a tag without
        // '#' or with non-numeric parts throws.
        String[] parts = tag.split("#");
        int groupIndex = Integer.valueOf(parts[0]).intValue();
        int programIndex = Integer.valueOf(parts[1]).intValue();
        // The tag string itself serves as the log tag.
        Log.i(tag, "onClickListener == tag ==" + tag + "--index[0] = " + parts[0] + "--index[1] = " + parts[1]);
        Intent intent = new Intent(this.categoryFragment.activity, DemandListActivity.class);
        // The program's title and fid are passed as the title and tid extras.
        intent.putExtra("title", this.categoryFragment.programGroups.get(groupIndex).program[programIndex].title);
        intent.putExtra("tid", this.categoryFragment.programGroups.get(groupIndex).program[programIndex].fid);
        this.categoryFragment.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
