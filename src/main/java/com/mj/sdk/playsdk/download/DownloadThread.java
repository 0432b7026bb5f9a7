/*
 * Performs the HTTP download for DownMojingService on a background thread with OkHttp, making up
 * to three attempts. Each attempt reloads the saved range and sends a Range header when one is
 * known. It then writes the body into the service's downloading file at the resume offset and
 * posts progress, completion or failure messages to the service's handler. Between failed attempts
 * it waits 20 seconds, and only retries while external storage is mounted.
 */
package com.mj.sdk.playsdk.download;

import android.os.Environment;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

class DownloadThread extends Thread {
    final DownMojingService service;

    DownloadThread(DownMojingService service) {
        super();

        this.service = service;
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        // 网络连接最多尝试3次
        for (int i = 0; i < 3; i++) {
            try {
                // Each attempt builds a new client with 20-second connect and read timeouts.
                OkHttpClient client = new OkHttpClient();
                OkHttpClient.Builder builder = client.newBuilder();
                builder.connectTimeout(20L, TimeUnit.SECONDS);
                builder.readTimeout(20L, TimeUnit.SECONDS);
                Request.Builder getRequest = new Request.Builder().url(service.url);
                getRequest.header("Accept", "*/*");
                getRequest.header("Accept-Language", "zh-CN");
                getRequest.header("Referer", service.url);//防盗链
                getRequest.header("Charset", "UTF-8");
                if (!TextUtils.isEmpty(service.userAgent)) {
                    getRequest.header("User-Agent", service.userAgent);
                }
                //设置断点续传的请求起始和结束位置
                service.loadRange();
                // loadRange has just reread the saved progress, so a retry resumes from the last
                // throttled save, at most about two seconds behind the failure.
                String range = service.buildRangeHeader(service.range);// 断点续传 启动位置
                if (!TextUtils.isEmpty(range)) {
                    getRequest.header("RANGE", range);
                }

                ResponseBody response = builder.build().newCall(getRequest.build()).execute()
                        .body();
                if (response != null) {
                    // When the end is unknown, it is taken from the body length; e.g. a
                    // contentLength of 10000 gives end 9999.
                    if (service.range.getEnd() < service.range.getStart()) {
                        service.range.setEnd(response.contentLength() - 1);
                    }
                    inputStream = response.byteStream();
                    BufferedInputStream bis = new BufferedInputStream(inputStream);
                    byte[] bytes = new byte[8192];
                    int read = -1;
                    int percent = 0;
                    if (inputStream != null) {
                        // In "rwd" mode each write is synced to storage before returning, and the
                        // seek puts new bytes right after the last saved ones.
                        service.randomFile = new RandomAccessFile(service.downloadingFile, "rwd");
                        service.randomFile.seek(service.range.getNextStart());

                        int currentProcess = percent;
                        while ((read = bis.read(bytes)) > 0) {
                            service.randomFile.write(bytes, 0, read);
                            service.range.addProgress(read);
                            Log.d("test2", service.range.getCurrent() + "----" + service.range.getEnd());
                            // Completion is checked per chunk: the ranges file is deleted first so
                            // it cannot be resumed, then the body gets its final name and message
                            // 2 starts the install.
                            if (service.range.isComplete()) {
                                service.rangesFile.delete();
                                // 重命名文件名到最终文件名
                                service.downloadingFile.renameTo(service.finalFile);
                                Message message = service.handler.obtainMessage(2, service.finalFile);
                                service.handler.sendMessage(message);
                                return;
                            }
                            // 计算完成百分比发送消息
                            currentProcess = percent;
                            // Example: current 4999 with end 9999 gives 4999 / 10000 * 100 =
                            // 49.99, which truncates to 49; a message goes out only when this
                            // whole percent changes.
                            percent = (int) ((double) (service.range.getCurrent()) / (double) (service.range.getEnd() + 1) * 100);
                            if (percent != currentProcess) {
                                Message message = service.handler.obtainMessage(3, percent);
                                service.handler.sendMessage(message);
                            }
                            // Saves the offsets so a retry or a later start can resume from here.
                            service.saveRangeThrottled(service.range);
                        }
                        // 未声明长度时，读到流末尾即下载完成
                        if (service.range.getEnd() < service.range.getStart()) {
                            service.rangesFile.delete();
                            service.downloadingFile.renameTo(service.finalFile);
                            Message message = service.handler.obtainMessage(2, service.finalFile);
                            service.handler.sendMessage(message);
                        }
                        return;
                    } else {
                        throw new Exception("下载RangeDownloadThread inputStream is null");
                    }
                }
            } catch (Exception e) {
                // This cancels the notification; the loop below then decides whether to retry.
                Message message = service.handler.obtainMessage(4, "下载更新文件失败");
                service.handler.sendMessage(message);
            } finally {
                service.closeFile();
                service.closeStream(inputStream);
            }
            // The sleep is reached only after an exception or a null body, since the success paths
            // return first.
            if (Environment.MEDIA_MOUNTED
                    .equals(Environment.getExternalStorageState())) {
                SystemClock.sleep(20000);// 20秒后重新下载
                continue;
            } else {
                break;
            }
        }
    }

}
