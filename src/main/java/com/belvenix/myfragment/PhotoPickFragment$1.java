package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.shakeshake.GalleryActivity;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PhotoPickFragment$1 implements View.OnClickListener {
    final PhotoPickFragment this$0;

    PhotoPickFragment$1(PhotoPickFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void onClick(View arg0) {
    	
    	NBSEventTraceEngine.onClickEventEnter(arg0, this);
    	
		// At most 9 photos may be picked; the trace exit is called before the early return so
		// enter and exit stay paired.
		if (this$0.selectedPhotos.size() >= 9) {
		    ToastUtil.showToast(this$0.context, "最多只能选9张");
		    NBSEventTraceEngine.onClickEventExit();
		    return;
		}
		Intent intent = new Intent(this$0.context,
			GalleryActivity.class);
		this$0.startActivity(intent);

		NBSEventTraceEngine.onClickEventExit();
    }
}
