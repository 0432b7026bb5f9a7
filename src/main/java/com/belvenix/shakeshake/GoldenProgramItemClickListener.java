/*
 * Opens WebViewActivity for the clicked row of GoldenProgramActivity, passing that program's
 * link_content as the url extra and a fixed title, with the slide-in transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GoldenProgramItemClickListener implements AdapterView.OnItemClickListener {

    final GoldenProgramActivity activity;

    GoldenProgramItemClickListener(GoldenProgramActivity a) {
        activity = a;
    }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent i = new Intent(activity, WebViewActivity.class);
		// Position indexes programs directly, so rows map one-to-one onto programs with no header
		// offset.
		i.putExtra("url", activity.programs.get(position).link_content);
		i.putExtra("title", "黄金剧场简介");
		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}
}
