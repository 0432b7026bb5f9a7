/*
 * Runs an update download as an Android service. onStartCommand shows a progress notification,
 * derives file names from the URL and starts a DownloadThread. That thread writes the body into
 * the .download file and reports back through DownloadHandler messages on the service's looper.
 * The thread reads and writes this class's package-visible fields directly (url, the three files,
 * range, randomFile, handler), and loadRange must run before buildRangeHeader. Progress is saved
 * as JSON in the .ranges file so a later attempt can resume; on completion the file is renamed,
 * the notification cancelled and the package installer opened.
 */
package com.mj.sdk.playsdk.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.jalvarix.sdk.device.SdkUtils;
import com.mj.sdk.playsdk.util.ResourceIds;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URI;

import org.json.JSONObject;

public class DownMojingService extends Service {
    private NotificationManager notificationManager;
    private Notification notification;
    private final int bufferSize = 8192;
    /**
     * These hold the JSON progress record, the partial body and the finished file; they stay null
     * until parseUrl reaches its end.
     */
    File rangesFile = null;
    File downloadingFile = null;
    File finalFile = null;
    /**
     * saving and lastSaveTime keep saveRangeThrottled to at most one ranges-file write per two
     * seconds.
     */
    boolean saving = false;
    private long lastSaveTime = 0;
    String url = "";
    private String fileName = "";

    private RemoteViews remoteViews;

    /**
     * The same id is used to post, update and cancel the single notification, so each update
     * replaces the last.
     */
    private int notificationId = 1234;

    private String title = "Demo";

    DownloadHandler handler;
    RandomAccessFile randomFile;
    DownloadRange range = null;
    private boolean stopped = false;

    /**
     * DownloadThread sends this as the User-Agent header whenever it is non-empty.
     */
    String userAgent = "Mozilla/5.0 (Linux; U; Android 4.0.2; en-us; Galaxy Nexus Build/ICL53F) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";

    public DownMojingService() {
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works through startService and
        // onStartCommand.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notification = new Notification();
        notification.icon = android.R.drawable.stat_sys_download;
        notification.tickerText = getString(ResourceIds.getStringId(DownMojingService.this,"app_name")) + "更新";
        notification.when = System.currentTimeMillis();
        notification.defaults = Notification.DEFAULT_LIGHTS;
        // FLAG_NO_CLEAR keeps the user from swiping the notification away while the download runs.
        notification.flags = Notification.FLAG_NO_CLEAR;

        remoteViews = new RemoteViews(getPackageName(), ResourceIds.getLayoutId(DownMojingService.this,"layout_mjsdk_update_status"));
        notification.contentView = remoteViews;
        notificationManager.notify(notificationId, notification);//发送通知;

        // onStartCommand runs on the main thread, so the handler posts UI work there even when
        // messages come from DownloadThread.
        handler = new DownloadHandler(Looper.myLooper(), this);

        try {
            url = intent.getStringExtra("url");
            parseUrl();
            // An empty fileName means parseUrl found no last path segment, so no thread starts,
            // though the 0% notification below is still shown.
            if (!fileName.equals("")) {
                startDownloadThread();
            }
            // The message is only queued here, so it is handled after this method returns, by
            // which time title already holds the "name" extra.
            Message message = handler.obtainMessage(3, 0);
            handler.sendMessage(message);

            title = intent.getStringExtra("name");
        } catch (Exception e) {
            // Any failure, such as a null intent or a malformed URL rejected by URI.create,
            // cancels the notification through message 4.
            Message message = handler.obtainMessage(4, 0);
            handler.sendMessage(message);
            e.printStackTrace();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void parseUrl() {
        if (url == null || url.equals("")) {
            return;
        }
        URI uri = URI.create(url);
        String path = uri.getPath();
        if (path == null || "".equals(path.trim())) {
            return;
        }
        String[] arrUrls = path.split("/");
        int iUrlLevel = arrUrls.length;
        if (iUrlLevel <= 1) {
            return;
        }
        fileName = arrUrls[iUrlLevel - 1];
        String[] arrFileName = fileName.split("\\.");
        int iLen = arrFileName.length;
        if (iLen <= 1) {
            return;
        }
        // 文件名去掉扩展名
        String rangeFileName = "";
        // Rejoins every part except the last with dots, so "app.v2.apk" yields "app.v2" and only
        // the final extension is dropped.
        for (int i = 0; i < iLen - 1; i++) {
            if (rangeFileName.equals("")) {
                rangeFileName = arrFileName[i];
            } else {
                rangeFileName += "." + arrFileName[i];
            }
        }

        // Sibling files under the "down" directory from SdkUtils.getFilePath, e.g. app.v2.ranges,
        // app.v2.download and app.v2.apk.
        rangesFile = new File(SdkUtils.getFilePath(rangeFileName + ".ranges", "down"));
        downloadingFile = new File(SdkUtils.getFilePath(rangeFileName + ".download", "down"));
        finalFile = new File(SdkUtils.getFilePath(fileName, "down"));
    }

    private void startDownloadThread() {
        DownloadThread thread = new DownloadThread(this);
        thread.start();
        return;
    }

    /**
     * Rebuilds range from the saved progress, or starts at byte 0 with an unknown end (-1) when
     * there is nothing to resume.
     */
    final void loadRange() {
        if (finalFile.exists()) {
            finalFile.delete();
        }
        long startPos = 0;
        long endPos = 0;
        if (rangesFile.exists() && downloadingFile.exists()) {
            String rangeStr = "";// 读取文件的内容缓存
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(rangesFile));
                String str = null;
                while ((str = br.readLine()) != null) {
                    rangeStr = rangeStr + "\n" + str;
                }
                // Each read line is prefixed with "\n", so an empty file leaves rangeStr empty,
                // while leading whitespace does not disturb the JSON parse.
                if (rangeStr.equals("") == false) {
                    // DownloadRange.toString writes unquoted keys, which the lenient org.json
                    // parser accepts.
                    JSONObject jsonObj = NBSJSONObjectInstrumentation.init(rangeStr);
                    startPos = jsonObj.getLong("currentPos");
                    endPos = jsonObj.getLong("endPos") + 1;
                }
            } catch (Exception e) {
                // A missing key or bad JSON leaves startPos and endPos at 0, which gives a fresh
                // range of (0, -1).
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        // 记得关流
                        br.close();
                    } catch (Exception e) {
                    }
                }
            }

        } else {
            // Resuming needs both files; since the branch above takes the case where both exist,
            // here at most one exists and that one is deleted.
            if (rangesFile.exists() == true) {
                rangesFile.delete();
            } else if (downloadingFile.exists() == true) {
                downloadingFile.delete();
            }

        }
        Log.d("test2", startPos + "--------" + endPos);
        // The +1 above and the -1 here cancel out. Example: saved {currentPos:4095,endPos:9999}
        // gives DownloadRange(4095, 9999).
        range = new DownloadRange(startPos, endPos - 1);
    }

    /**
     * Returns null while the end is unknown (-1) or the range is inconsistent, so the request then
     * asks for the whole file. Example: start 4095, end 9999 gives "bytes=4095-9999".
     */
    String buildRangeHeader(DownloadRange range) {
        long startPos = range.getStart();
        long endPos = range.getEnd();
        long currentPos = range.getCurrent();
        if (endPos <= -1 || endPos < startPos || endPos < currentPos)
            return null;
        return "bytes=" + range.getNextStart() + "-" + endPos;
    }


    /**
     * Called for every chunk read, so the two-second gate keeps file writes rare; a save skipped
     * here is caught by a later chunk.
     */
    final void saveRangeThrottled(DownloadRange range) {
        long currentTime = System.currentTimeMillis();

        if ((currentTime - lastSaveTime) > 2000 && !saving) {
            saving = true;
            lastSaveTime = currentTime;
            String outputJson = range.toString();
            writeRangeJson(outputJson);
            saving = false;
        }
    }

    /**
     * Overwrites the whole ranges file with the latest JSON rather than appending to it.
     */
    private synchronized void writeRangeJson(String outputJson) {
        if ("".equals(outputJson)) {
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(rangesFile);
            byte[] bytes = outputJson.getBytes("utf-8");
            fos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nulling the field lets the next attempt open a new RandomAccessFile.
     */
    final void closeFile() {
        if (randomFile != null) {
            try {
                randomFile.close();
            } catch (Exception e) {
            }
            randomFile = null;
        }
    }

    void closeStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Message codes: 0 shows obj as a toast, 2 installs the File in obj, 3 sets the progress to
     * the Integer percent in obj, and 4 cancels the notification.
     */
    class DownloadHandler extends Handler {
        private Context context;

        public DownloadHandler(Looper looper, Context context) {
            super(looper);
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != msg) {
                switch (msg.what) {
                    case 0:
                        Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        // The download is done: the notification is removed, the installer is
                        // launched and the service stops itself.
                        File file = (File) msg.obj;
                        notificationManager.cancel(notificationId);
                        installApk(file, context);
                        stopSelf();
                        break;

                    case 3:
                        remoteViews.setTextViewText(ResourceIds.getViewId(context,"title"), title);// 通知标题
                        remoteViews.setTextViewText(ResourceIds.getViewId(context,"tvProcess"), " 已下载" + (Integer) msg.obj + " % ");
                        remoteViews.setProgressBar(ResourceIds.getViewId(context,"pbDownload"), 100, (Integer) msg.obj, false);
                        notification.contentView = remoteViews;
                        notificationManager.notify(notificationId, notification);//发送通知;
                        break;

                    case 4:
                        notificationManager.cancel(notificationId);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service rather than
     * an activity context.
     */
    private void installApk(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
