/*
 * Schedules a runnable for the next display frame, with a fixed delay on older platforms.
 */
package com.belvenix.gallery;

import android.os.Build;
import android.view.View;

public class ViewUtils2 {

	public static void postOnNextFrame(View view, Runnable runnable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			ViewCompatJB.postOnAnimation(view, runnable);
		}else{
			// Before Jelly Bean one frame at 60 fps is approximated: 1000 ms / 60 ≈ 16 ms.
			view.postDelayed(runnable, 16);//1000/60=16.66
		}
	}
	
}
