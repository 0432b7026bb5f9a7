package com.belvenix.shakeshake;

import com.belvenix.util.UploadUtil;

/**
 * Converts bytes uploaded into a whole percentage of task.totalSize and publishes it. For example,
 * 512 of 2048 gives 25.
 */
class UploadProgressListener implements UploadUtil.ProgressListener {
	
	final UGCActivity.UploadTask task;
	
	UploadProgressListener(UGCActivity.UploadTask uploadtask) {
		task = uploadtask;
	}

	@Override
	public void onProgress(long l) {
		task.publishProgress(new Integer[]{
				Integer.valueOf((int)(((float) l / task.totalSize) * 100F))
		});
	}
}
