package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.shakeshake.GalleryActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GalleryEntryFragment$1 implements View.OnClickListener {
    final GalleryEntryFragment this$0;

    GalleryEntryFragment$1(GalleryEntryFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onClick(View arg0) {
    	
    	NBSEventTraceEngine.onClickEventEnter(arg0, this);
    	
		// Opens the gallery, then asks the host to switch fragments, so the host activity must
		// implement GalleryEntryFragment.FragmentSelector or the cast throws ClassCastException.
		Intent intent = new Intent(this$0.activity,
				GalleryActivity.class);
		this$0.startActivity(intent);

		((GalleryEntryFragment.FragmentSelector) this$0.activity).SelectFragment();
		NBSEventTraceEngine.onClickEventExit();
    }
}
