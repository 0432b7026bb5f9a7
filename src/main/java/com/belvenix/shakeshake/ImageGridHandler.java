/*
 * Shows a toast saying at most 9 photos may be chosen when it receives message code 0. Any other
 * code is ignored.
 */
package com.belvenix.shakeshake;

import android.os.Handler;

import com.belvenix.util.ToastUtil;

class ImageGridHandler extends Handler {
	final ImageGridActivity	activity;

	ImageGridHandler(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
			case 0:
				ToastUtil.show(activity, "最多选择9张照片");
				break;
		}
	};
}
