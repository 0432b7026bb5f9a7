package com.belvenix.myfragment;

import com.belvenix.util.Downloader;

// Forwards transferred byte counts to the upload task as a percentage.
class ProgressForwarder implements Downloader.ProgressListener {

    final UploadFragment.UploadTask task;

    ProgressForwarder(UploadFragment.UploadTask param) {
        this.task = param;
    }

    @Override
    public void onProgress(long count) {
        float f;
        Integer[] param = new Integer[1];
        // Example: 512 of 2048 bytes gives 0.25, published as 25. The cast truncates, so 99.9%
        // shows as 99.
        f = ((float) count) / task.totalSize;

        param[0] = (int)( f * 100);
        this.task.publishProgress(param);
    }
}
