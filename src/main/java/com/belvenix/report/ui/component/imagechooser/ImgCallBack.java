/*
 * Callback that receives an image view with its source bitmap.
 */
package com.belvenix.report.ui.component.imagechooser;

import android.graphics.Bitmap;
import android.widget.ImageView;

public  interface ImgCallBack {

    void resultImgCall(ImageView img,Bitmap bmpSource);
}
