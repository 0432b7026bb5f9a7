/*
 * Opens the demand list for a tapped category, reading its title and tid from the fragment's
 * category table at the row given by the view id.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.shakeshake.DemandListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CategoryClickListener implements View.OnClickListener {
    final CategoryFragment categoryFragment;

    CategoryClickListener(CategoryFragment fragment) {
        this.categoryFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The view id is the index into the category table.
        int index = view.getId();
        Intent intent = new Intent(this.categoryFragment.activity, DemandListActivity.class);
        // Column 0 of each row holds the title and column 1 the tid; a view id outside the table
        // throws.
        intent.putExtra("title", this.categoryFragment.categoryItems[index][0]);
        intent.putExtra("tid", this.categoryFragment.categoryItems[index][1]);
        this.categoryFragment.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
