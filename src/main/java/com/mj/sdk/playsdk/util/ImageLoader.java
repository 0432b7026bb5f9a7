/*
 * Downloads an image URL into a directory and decodes local image URIs into Bitmaps. The file name
 * comes from a hash of the URL, so a repeat call for the same URL reuses the stored file. download
 * returns a file URI, or null when the directory is null or the server does not answer 200.
 * loadBitmap returns null on any failure.
 */
package com.mj.sdk.playsdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {

    /**
     * 下载图片到本地
     * @param url   图片下载地址
     * @param dest  图片保存本地目录
     * @return      返回本地图片文件的URI
     */
    public Uri download(String url, File dest) throws Exception {
        Uri uri = null;
        // A null directory returns null at once; otherwise any missing directories in the path are
        // created.
        if (dest == null) return uri;

        if (!dest.exists()) dest.mkdirs();

        // The file name is the URL's hash plus the extension of its path, if any, e.g. .../x.png becomes
        // <hash>.png. An existing file is reused without any request.
        String filename = HashUtils.hash(url);
        String path = new URL(url).getPath();
        int dot = path.lastIndexOf(".");
        // Only a dot after the last slash counts, so /a/b.jpg adds .jpg while /img.v2/photo adds
        // nothing; the query string is not part of getPath.
        if (dot > path.lastIndexOf("/")) filename += path.substring(dot);

        File file = new File(dest, filename);
        if (file.exists()) uri = Uri.fromFile(file);
        else {
            URL realUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) NBSInstrumentation.openConnection(realUrl.openConnection());
            // The five-second limit bounds only connecting; no read timeout is set here.
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            try {
                final int responseCode = connection.getResponseCode();
                // Any status other than 200 leaves uri null and writes no file; the outer finally
                // still disconnects.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream in = null;
                    FileOutputStream fos = null;
                    try {
                        in = connection.getInputStream();
                        fos = new FileOutputStream(file);
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                        while ((len = in.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    } finally {
                        // The nested finally closes the output stream even if closing the input
                        // stream throws.
                        try {
                            if (in != null) in.close();
                        } finally {
                            if (fos != null) fos.close();
                        }
                    }
                    // Set only after the copy completes; stream exceptions propagate to the caller
                    // through the throws clause.
                    uri = Uri.fromFile(file);
                }
            } finally {
                connection.disconnect();
            }
        }

        return uri;
    }

    /**
     * 根据图片内容获取在本地显示的图片
     * @param context
     * @param uri
     * @return
     */
    public Bitmap loadBitmap(Context context, Uri uri) {
        Bitmap bitmap = null;
        try {
            // Any exception, such as a missing file or an unreadable URI, is printed and yields
            // null.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
