/*
 * Turns the downloader's byte progress into a whole-number percent of the task's totalSize and
 * publishes it.
 */
package com.belvenix.shakeshake;

import com.belvenix.util.Downloader;

class TaskProgressListener implements Downloader.ProgressListener {

    final AgainstSwindleActivity.DownloadTask task;

    TaskProgressListener(AgainstSwindleActivity.DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(long progress) {
        // The float factor avoids integer division, so 512 of 2048 gives 25.
        task.publishProgress((int) (1.0f * progress / task.totalSize * 100));
    }
}
