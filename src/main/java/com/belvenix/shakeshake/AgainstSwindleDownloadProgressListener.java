/*
 * Turns byte counts reported by the downloader into a whole-number percentage of the download
 * task's totalSize and publishes it through the task's progress channel.
 */
package com.belvenix.shakeshake;

import com.belvenix.util.Downloader;

class AgainstSwindleDownloadProgressListener implements Downloader.ProgressListener {
    final AgainstSwindleActivity_V1.AgainstSwindleDownloadTask task;

    AgainstSwindleDownloadProgressListener(AgainstSwindleActivity_V1.AgainstSwindleDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(long num) {
        // Casting num to float before dividing keeps the fraction: 512 of 2048 gives 0.25 × 100 =
        // 25, where integer division would give 0.
        task.publishProgress(new Integer[]{Integer.valueOf((int) (((float) num / task.totalSize) * 100.0f))});
    }
}
