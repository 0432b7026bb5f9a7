/*
 * Dialog button listener whose behaviour is fixed by the action label given at construction. "打开"
 * launches the current video or image in the external player, "下载" starts the download service,
 * and "安装" installs the downloaded APK. Each reports its own screen-change event, and any other
 * label does nothing.
 */
package com.mj.sdk.playsdk.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvarix.sdk.device.SdkUtils;
import com.mj.sdk.playsdk.config.DownloadConfig;
import com.mj.sdk.playsdk.util.AppInstaller;
import com.mj.sdk.playsdk.util.PlayerLauncher;
import com.mj.sdk.playsdk.download.DownMojingService;

class RightDialogClickListener implements DialogInterface.OnClickListener {
   final MJPlayRightView view;
   final String action;

   RightDialogClickListener(MJPlayRightView view, String action) {
      this.view = view;
      this.action = action;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if("打开".equals(action)) {
         try {
            // isVideo picks which view supplies the path and resource name.
            if(view.isVideo) {
               PlayerLauncher.launchVideo(view.context, view.videoView.videoPath, view.videoView.resName);
            } else {
               PlayerLauncher.launchImage(view.context, view.imageView.imagePath, view.imageView.resName);
            }

            // Reported only after a successful launch; a launch that throws skips it and shows a
            // toast instead.
            view.reportScreenChange("no_double_alert_open");
         } catch (Exception e) {
            Toast.makeText(view.context, "当前幻视VR版本不支持打开模式", Toast.LENGTH_LONG).show();
            e.printStackTrace();
         }
      } else if("下载".equals(action)) {
         Intent intent = new Intent(view.context, DownMojingService.class);
         Bundle options = new Bundle();
         // The service receives the download URL and display name as the extras "url" and "name".
         options.putString("url", DownloadConfig.downloadUrl);
         options.putString("name", "幻视VR");
         intent.putExtras(options);
         view.context.startService(intent);
         view.reportScreenChange("no_double_alert_download");
      } else if("安装".equals(action)) {
         AppInstaller.installApk(view.context, "mjvrdev", SdkUtils.getFilePath("", "down"));
         view.reportScreenChange("no_double_alert_install");
      }

   }
}
