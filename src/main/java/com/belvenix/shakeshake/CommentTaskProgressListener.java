/*
 * Turns byte counts reported during comment upload into a whole-number percentage of the task's
 * totalSize and publishes it as progress.
 */
package com.belvenix.shakeshake;

import com.belvenix.util.Downloader;

class CommentTaskProgressListener implements Downloader.ProgressListener {
    final CommentActivity.CommentUploadTask task;

    CommentTaskProgressListener(CommentActivity.CommentUploadTask commentUploadTask) {
        this.task = commentUploadTask;
    }

    @Override
    public void onProgress(long num) {
        task.publishProgress(new Integer[]{Integer.valueOf((int) (((float) num / task.totalSize) * 100.0f))});
    }
}
