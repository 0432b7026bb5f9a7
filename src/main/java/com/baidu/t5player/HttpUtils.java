/*
 * Fetches a URL with a plain GET and returns the whole response body as one string.
 */
package com.baidu.t5player;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class HttpUtils {
    /**
     * Returns the body only for status 200; any other status or any exception yields an empty
     * string, so callers cannot tell a failure from an empty body. The connection is disconnected
     * in finally on every path.
     */
    public static String get(final String url) {
        HttpURLConnection conn = null;
        try {
            URL uri = new URL(url);
            conn = (HttpURLConnection) NBSInstrumentation.openConnection(uri.openConnection());
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(15*1000);
            conn.setUseCaches(true);
            if (conn.getResponseCode() == 200) {
                InputStream inputStream = new BufferedInputStream(conn.getInputStream());
                return readInStream(inputStream);
            }
            System.out.println("请求失败！");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return "";
    }

    public static String readInStream(InputStream inputStream) {
        // The \A delimiter matches only at the start of input, so the first token is the whole
        // stream; an empty stream gives "".
        Scanner s = new java.util.Scanner(inputStream).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";

    }
}
