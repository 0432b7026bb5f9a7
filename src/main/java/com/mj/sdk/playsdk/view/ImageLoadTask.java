/*
 * Loads a bitmap for one URI through the callback's loader, shows it in the owning image view and
 * stamps the load time. When a result is awaited, it records success and reports "2", or records
 * failure and reports "3".
 */
package com.mj.sdk.playsdk.view;

import android.graphics.Bitmap;
import android.net.Uri;

class ImageLoadTask implements Runnable {
   final MJImagePlayView.ImageLoadCallback host;
   final Uri uri;
   ImageLoadTask(MJImagePlayView.ImageLoadCallback host, Uri uri) {
      this.host = host;
      this.uri = uri;
   }

   @Override
   public void run() {
      Bitmap bitmap = host.loader.loadBitmap(host.owner.context, this.uri);
      // A null bitmap is passed on as is, which clears the image.
      host.owner.imageView.setImageBitmap(bitmap);
      host.owner.updateState();
      host.owner.lastLoadTime = System.currentTimeMillis();
      // A result is reported only while a load is pending or the owner's state is 2.
      if (host.owner.loadPending || host.owner.state == 2) {
         if (bitmap != null) {
            host.owner.loaded = true;
            host.owner.reportResult("2");
         } else {
            host.owner.loaded = false;
            host.owner.reportResult("3");
         }
      }

   }
}
