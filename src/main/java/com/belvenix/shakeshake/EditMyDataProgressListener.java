/*
 * Converts byte progress from the downloader into a whole percentage of the task's totalSize and
 * publishes it through the upload task.
 */
package com.belvenix.shakeshake;

import com.belvenix.util.Downloader;

class EditMyDataProgressListener implements Downloader.ProgressListener
{
    final EditMyDataActivity.UploadTask task;

    EditMyDataProgressListener(EditMyDataActivity.UploadTask uploadTask)
    {
        task = uploadTask;
    }

    @Override
    public void onProgress(long progress)
    {
        // The division is done in float and then truncated, so 512 of 2048 gives 25. A zero
        // totalSize gives NaN or infinity, which the cast turns into 0 or Integer.MAX_VALUE.
        task.publishProgress((int) ((progress / (float) task.totalSize) * 100));
    }

}
