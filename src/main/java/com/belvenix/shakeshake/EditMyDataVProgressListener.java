/*
 * Reports upload progress for EditMyDataActivity_V1 as a whole percentage of the task's totalSize,
 * published through the task.
 */
package com.belvenix.shakeshake;

import com.belvenix.util.Downloader;

class EditMyDataVProgressListener implements Downloader.ProgressListener
{
    final EditMyDataActivity_V1.UploadTask task;

    EditMyDataVProgressListener(EditMyDataActivity_V1.UploadTask uploadTask)
    {
        task = uploadTask;
    }

    @Override
    public void onProgress(long progress)
    {
        // The value is computed in float and truncated, so 300 of 1200 gives 25. A zero totalSize
        // yields NaN or infinity, which cast to 0 or Integer.MAX_VALUE.
        task.publishProgress((int) ((progress / (float) task.totalSize) * 100));
    }

}
