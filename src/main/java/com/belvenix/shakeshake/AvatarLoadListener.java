/*
 * Swaps the avatar on EditMyDataActivity_V1's image view only once, the first time the float read
 * from the callback argument reaches 180. It then asks the activity's image loader to display the
 * user's stored avatar.
 */
package com.belvenix.shakeshake;

import android.graphics.Bitmap;

class AvatarLoadListener implements com.a.a.ab.b_2 {

    final EditMyDataActivity_V1.UploadTask task;
    final Bitmap bitmap;
    boolean done;

    AvatarLoadListener(EditMyDataActivity_V1.UploadTask uploadTask, Bitmap bm)
    {
        task = uploadTask;
        bitmap = bm;
        done = false;
    }

    @Override
    public void a(com.a.a.ab animation) {
        float value = (Float) animation.l();

        // swap in the new avatar once the animation has turned halfway
        if (!done && value >= 180) {
            // The flag is set before the swap, so later callbacks with values past 180 skip this
            // block.
            done = true;
            task.activity.avatarImageView.setImageBitmap(bitmap);
            task.activity.imageLoader.display(task.activity.avatarImageView, task.activity.userInfo.data.avatar);
        }
    }
}
