/*
 * Sends one JSON string as the body of an HTTP POST and wraps the outcome in a RequestResult. post
 * opens and configures the connection, and writeBody sends the bytes. The status code is then
 * read, and readString drains the response into a string. The status decides the success flag. The
 * response text, or the exception text when anything in the request throws, goes into the error
 * message, and the connection is disconnected in every case.
 */
package com.pelrelia.android.analytics;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@NBSInstrumented
final class HttpPoster {

    static RequestResult post(String url, String data) {
        Logger2.debug("HQYAgent", HttpPoster.class, "URL = " + url);
        Logger2.debug("HQYAgent", HttpPoster.class, "LENGTH:" + data.length() + " *Data = " + data + "*");

        HttpURLConnection urlConnection = null;
        RequestResult requestResult = new RequestResult();

        try {
            URL postUrl = new URL(url);
            // The connection is set up for a POST with a JSON content type, and connect and read
            // each time out after 8000 ms, so a stalled server ends in the catch block instead of
            // blocking the caller.
            urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(postUrl.openConnection());
            ((HttpURLConnection)urlConnection).setDoOutput(true);
            ((HttpURLConnection)urlConnection).setDoInput(true);
            ((HttpURLConnection)urlConnection).setConnectTimeout(8000);
            ((HttpURLConnection)urlConnection).setReadTimeout(8000);
            ((HttpURLConnection)urlConnection).setRequestMethod("POST");
            ((HttpURLConnection)urlConnection).addRequestProperty("Content-Type", "application/json");

            // The body has to be written before getResponseCode, because that call sends the
            // request and waits for the reply.
            writeBody(urlConnection, data);

            int status = ((HttpURLConnection)urlConnection).getResponseCode();
            Logger2.debug("HQYAgent", HttpPoster.class, "Status code=" + status);

            // For error statuses, HttpURLConnection's getInputStream throws, so those cases end in
            // the catch block with the exception text instead of a response body.
            String returnString = readString(((HttpURLConnection)urlConnection).getInputStream(), "utf-8");
            Logger2.debug("HQYAgent", HttpPoster.class, "returnString = " + returnString);

            // Only status 200 counts as success; the response text is stored as the message in
            // both branches.
            switch (status) {
                case 200:
                    requestResult.setSuccess(true);
                    requestResult.setErrorMessage(returnString);
                    break;
                default:
                    requestResult.setSuccess(false);
                    requestResult.setErrorMessage(returnString);
                    break;
            }
        } catch (Exception e) {
            requestResult.setSuccess(false);
            requestResult.setErrorMessage(e.toString());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return requestResult;
    }

    private static String readString(InputStream msgResponse, String charset) throws IOException {
        StringBuilder result = new StringBuilder();
        BufferedInputStream bis = null;

        try {
            bis = new BufferedInputStream(msgResponse);
            byte[] buffer = new byte[8192];
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int len = -1; (len = bis.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, len);
            }
            // All bytes are collected first and decoded once, so a multibyte character split
            // across two 8 KB reads still decodes correctly.
            result.append(bytes.toString(charset));
        } finally {
            AgentUtils.closeQuietly(bis);
        }
        return result.toString();
    }

    private static void writeBody(HttpURLConnection urlConnection, String body) throws IOException {
        OutputStream os = null;

        try {
            os = urlConnection.getOutputStream();
            // getBytes() with no argument encodes with the platform default charset.
            os.write(body.getBytes());
            os.flush();
        } finally {
            AgentUtils.closeQuietly(os);
        }
    }
}
