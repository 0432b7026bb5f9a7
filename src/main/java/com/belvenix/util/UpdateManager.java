/*
 * Checks a version endpoint for a newer build, asks the user, downloads the APK to external
 * storage on a background thread, and opens the installer only when the file's signatures match
 * the running app's. checkForUpdate and checkForUpdateQuietly call hasNewVersion, which does a
 * blocking POST through HttpApi, stores vercode and downurl in versionInfo, and then posts message
 * 3 (dialog), or 4 (toast) in the non-quiet form. Choosing update opens a progress dialog and
 * starts DownloadThread. That thread shares savePath, downloadProgress and cancelled with the UI
 * thread, and reports through messages 1 (progress) and 2 (install). Declining or cancelling sends
 * callbackWhat to resultHandler when one is set.
 */
package com.belvenix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.belvenix.response.UpdateResponse;
import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 检查更新
 *
 */
public class UpdateManager {
    private ProgressBar progressBar;
    private Dialog progressDialog;
    /**
     * Holds "version" and "url" from the last successful check. Values persist across calls, so a
     * later failed fetch leaves the earlier ones in place.
     */
    HashMap<String,String> versionInfo;
    /**
     * Written by DownloadThread and read on the handler's thread when message 1 arrives.
     */
    private int downloadProgress;
    /**
     * Assigned by DownloadThread before any message 2 is sent, so installApk sees it set.
     */
    private String savePath;
    private Activity activity;
    private Handler resultHandler = null;
    private int callbackWhat;
    private String packageName = "com.belvenix.shakeshake";
    /**
     * Set by the cancel button and checked after each chunk is written. Nothing resets it, so a
     * second download on the same instance stops after its first chunk.
     */
    private boolean cancelled = false;
    
    public UpdateManager(Activity parentActivity){
    	activity = parentActivity;
    	versionInfo = new HashMap<String,String>();
        // ToastUtil flags pick the package name, and the first match wins. The name also names the
        // file, so a build with neither flag saves download/com.belvenix.shakewatch.apk.
        if (ToastUtil.isShakeShake)
        	packageName = "com.belvenix.shakeshake";
        else if (ToastUtil.isHnjs)
        	packageName = "com.belvenix.shakewatchhnjs";
        else 
        	packageName = "com.belvenix.shakewatch";
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs
     * UpdateManager. Construct it on the UI thread so the dialogs, toast and progress updates run
     * there.
     */
    private Handler updateHandler = new Handler(){
        public void handleMessage(Message msg){
            if(msg.what == 1){

                System.out.println(downloadProgress);
                progressBar.setProgress(downloadProgress);

            }else if(msg.what == 2){
                installApk();
            }else if(msg.what == 3){
                showUpdateDialog();
            }else if(msg.what == 4){
                ToastUtil.showToast(activity, R.string.soft_update_no);
            }
        }
    };
   
    /**
     * 显示更新对话框
     */
    private void showUpdateDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.soft_update_title);
        builder.setMessage(R.string.soft_update_info);
        builder.setPositiveButton(R.string.soft_update_updatebtn, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgressDialog();
            }
        });

        builder.setNegativeButton(R.string.soft_update_later, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                notifyResult();
            }
        });
        Dialog noticeDialog = builder.create();
        // show() is skipped when ToastUtil reports the activity as finishing.
        if(noticeDialog != null && !ToastUtil.isActivityFinishing(activity))
        	noticeDialog.show();
    }
    
    private void showProgressDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.soft_updating);

        final LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.progress, null);
        progressBar = (ProgressBar)v.findViewById(R.id.update_progress);
        builder.setView(v);

        builder.setNegativeButton(R.string.soft_update_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                cancelled = true;
                notifyResult();
            }
        });

        progressDialog = builder.create();
        if(progressDialog != null && !ToastUtil.isActivityFinishing(activity))
        	progressDialog.show();
        progressDialog.setCancelable(false);

        // The download starts whether or not the dialog was shown. progressBar is assigned above,
        // before the thread starts, so message 1 finds it set.
        startDownloadThread();
    }

    private void startDownloadThread(){
        new DownloadThread().start();
    }
    /**
     * 安装apk
     *
     *
     */
    private void installApk(){
        File file = new File(savePath, packageName+".apk");
        if (!file.exists()){
            return ;
        }
        // A file whose signatures differ from the installed app's is deleted instead of being
        // offered to the installer.
        if (!isSignedLikeInstalledApp(file)){
            file.delete();
            return ;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private boolean isSignedLikeInstalledApp(File file){
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            // Any missing signature data counts as a mismatch. Arrays.equals then requires the
            // same count and order, with each Signature equal.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void notifyResult(){
        if(resultHandler != null){
            Message message = new Message();
            // callbackWhat is 0 unless assigned elsewhere.
            message.what = callbackWhat;
            resultHandler.sendMessage(message);
        }
    }

    /**
     * 检测软件更新
     */
    public void checkForUpdate() {
        if(hasNewVersion()){
            updateHandler.sendEmptyMessage(3);
        }else{
            updateHandler.sendEmptyMessage(4);
        }
    }
    public boolean hasNewVersion(){
    	int newVersionCode = 0;
        int versionCode = DeviceInfo.getVersionCode(activity);
        try {
        	UpdateResponse data = new UpdateResponse();
			// With isYaokanEmbed set and isShakeShake not, the body is
			// source=yaokanembed&device=android&time_str=<millis>. Every other flag combination
			// sends an empty source. A null reply leaves data as constructed, so data.data decides
			// whether versionInfo is updated.
			data = (UpdateResponse)HttpApi.fillFromJson(data,
						HttpApi.postEncryptedWithRetry("http://shake-api.example/plugin.php?id=cutv_shake:api_get_version", "source="+ (ToastUtil.isShakeShake ? "":(ToastUtil.isYaokanEmbed ? "yaokanembed":(ToastUtil.isHnjs ? "": "")))
			        + "&device=android&time_str=" + Long.toString(System.currentTimeMillis())));
			if (data != null && data.data != null && versionInfo != null) {
				versionInfo.put("version", data.data.vercode);
				versionInfo.put("url", data.data.downurl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A missing or empty version means no update. Integer.valueOf runs outside the try, so a
        // non-numeric vercode such as "1.2" throws NumberFormatException to the caller.
        if(versionInfo != null){
            String str = versionInfo.get("version");
            if(str != null && !str.equals("")){
                newVersionCode = Integer.valueOf(str);
            }else{
                return false;
            }
            // The comparison is strict, so equal version codes count as up to date.
            if(newVersionCode > versionCode){
                return true;
            }
        }
        return false;
    }
    /**
     * 检测软件更新,提示框静默方式
     */
    public void checkForUpdateQuietly() {
    	
        if(hasNewVersion()){
            updateHandler.sendEmptyMessage(3);
        }
    }

    /**
     * 下载文件
     *
     */
    @NBSInstrumented
    private class DownloadThread extends Thread{
        public void run(){
            try{

                // Without mounted external storage nothing is downloaded and message 2 is never
                // sent. The dialog is still dismissed below.
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                    String sdpath = Environment.getExternalStorageDirectory()+"/";
                    savePath = sdpath + "download";
                    URL url = new URL(versionInfo.get("url"));
                    HttpURLConnection connection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
                    connection.connect();
                    // The content length is -1 when the server does not report one.
                    int length = connection.getContentLength();
                    InputStream is = connection.getInputStream();

                    File file = new File(savePath);
                    if(!file.exists()){
                        file.mkdir();
                    }
                    File apkFile = new File(savePath, packageName+".apk");
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buffer = new byte[1024];
                    while(true){
                        int numread = is.read(buffer);
                        count += numread;
                        // For example, 512000 of 1024000 bytes gives (int)(0.5 * 100) = 50.
                        downloadProgress = (int)(((float)count / length) * 100);
                        //更新进度
                        updateHandler.sendEmptyMessage(1);
                        // read returns -1 at end of stream. Message 2 is sent only then, not when
                        // the loop is left by cancelling, which leaves a partial file behind.
                        if(numread <= 0){
                            //下载完成
                            updateHandler.sendEmptyMessage(2);
                            break;
                        }
                        //写入文件
                        fos.write(buffer, 0, numread);
                        if(cancelled){
                            break;
                        }
                    }//end while
                    fos.close();
                    is.close();
                }

            } catch(MalformedURLException e) {
                e.printStackTrace();
            } catch(IOException e) {
                e.printStackTrace();
            }

            // Runs after completion, cancellation or an IOException, dismissing the dialog only
            // while it is still showing.
            if(progressDialog != null && !ToastUtil.isActivityFinishing(activity) && progressDialog.isShowing()){
                progressDialog.dismiss();
            }

        }
    }

}
