package com.belvenix.base;

import android.app.Activity;
import android.os.AsyncTask;

import com.belvenix.response.base.BaseResponse;
import com.belvenix.util.LogUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * execute(请求体, 地址)：后台 POST 表单，按 response 的类型解析 JSON，成功后在主线程回调 onSuccess
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    protected Activity activity;
    protected BaseResponse response;
    private Object parsed;

    public BaseAsyncTask(Activity activity, BaseResponse response) {
        this.activity = activity;
        this.response = response;
    }

    public void onSuccess(Object response) {
    }

    @Override
    protected Result doInBackground(Params... params) {
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(String.valueOf(params[1])).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(String.valueOf(params[0]).getBytes("UTF-8"));
            out.close();
            in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            in.close();
            parsed = new Gson().fromJson(buf.toString("UTF-8"), response.getClass());
        } catch (Exception e) {
            LogUtil.logError("BaseAsyncTask", String.valueOf(e));
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Result result) {
        if (parsed != null && activity != null && !activity.isFinishing()) {
            onSuccess(parsed);
        }
    }
}
