/*
 * Sends batches of event payloads to the statistics server over HTTP on one background
 * HandlerThread. Callers use getInstance and then sendEvent or postAsync, which wrap payloads in a
 * DispatchTask posted to that thread; doPost joins them into a JSON array, gzips large bodies,
 * encrypts, posts, decodes the reply and reports the outcome to the SendCallback. parseResponse
 * applies server config, the device mid and a clock offset. setContext must be called before
 * sending, as proxy lookup and mid storage read the static context.
 */
package com.tencent.stat;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.tencent.device.store.DeviceIdStore;
import com.tencent.stat.event.EventType;
import com.tencent.stat.event.StatEvent;
import com.tencent.stat.util.AgentUtils;
import com.tencent.stat.util.CustomParamsFetcher;
import com.tencent.stat.util.StatLogger;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPOutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class StatDispatcher {
    static StatLogger log = CustomParamsFetcher.getLogger();
    /**
     * Id of the HandlerThread; stays -1 until the singleton is built.
     */
    private static long threadId = -1;
    private static StatDispatcher instance = null;
    /**
     * Built in the constructor with 10-second connect and socket timeouts; if construction fails
     * it stays null, so doPost throws, catches it and reports failure.
     */
    DefaultHttpClient httpClient = null;
    private static Context context = null;
    /**
     * Bound to the HandlerThread's looper; null if construction failed, which makes postAsync drop
     * every batch.
     */
    Handler handler = null;

    /**
     * The thread and handler are set up before the HTTP client, so a later failure still leaves a
     * usable handler; any throwable is logged and the object is returned anyway.
     */
    private StatDispatcher() {
        try {
            HandlerThread handlerThread = new HandlerThread("StatDispatcher");
            handlerThread.start();
            threadId = handlerThread.getId();
            this.handler = new Handler(handlerThread.getLooper());
            // In debug mode raises Apache HTTP wire and header logging to FINER and debug through
            // java.util.logging and commons-logging system properties; failures here are ignored.
            if (StatConfig.isDebugMode()) {
                try {
                    Logger wireLogger = Logger.getLogger("org.apache.http.wire");
                    wireLogger.setLevel(Level.FINER);
                    Logger headersLogger = Logger.getLogger("org.apache.http.headers");
                    headersLogger.setLevel(Level.FINER);
                    System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog");
                    System.setProperty("org.apache.commons.logging.simplelog.showdatetime", "true");
                    System.setProperty("org.apache.commons.logging.simplelog.log.httpclient.wire", "debug");
                    System.setProperty("org.apache.commons.logging.simplelog.log.org.apache.http", "debug");
                    System.setProperty("org.apache.commons.logging.simplelog.log.org.apache.http.headers", "debug");
                } catch (Throwable ignored) {
                }
            }
            BasicHttpParams basicHttpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(basicHttpParams, 10000);
            HttpConnectionParams.setSoTimeout(basicHttpParams, 10000);
            this.httpClient = new DefaultHttpClient(basicHttpParams);
            this.httpClient.setKeepAliveStrategy(new DispatcherKeepAliveStrategy(this));
        } catch (Throwable t) {
            log.severe(t);
        }
    }

    static Context getContext() {
        return context;
    }

    /**
     * Keeps the application context rather than the given one; a null argument throws
     * NullPointerException.
     */
    static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * Decodes the already decrypted and unzipped body as UTF-8 JSON. A non-null cfg goes to
     * StatConfig.updateOnlineConfig; when et and st are both present and et equals the SESSION_ENV
     * value, a status of 0 or -1 stores the mid and the server time offset, and other statuses are
     * logged. sendTime and recvTime are seconds. Any throwable, including malformed JSON, is
     * logged at info and swallowed, so doPost still reports success.
     */
    private void parseResponse(byte[] data, long sendTime, long recvTime) {
        try {
            String str = new String(data, "UTF-8");
            log.verbose(str);
            JSONObject json = NBSJSONObjectInstrumentation.init(str);
            if (!json.isNull("cfg")) {
                StatConfig.updateOnlineConfig(json.getJSONObject("cfg"));
            }
            if (!json.isNull("et") && !json.isNull("st")) {
                log.verbose("get mid respone:" + str);
                if (json.getInt("et") == EventType.SESSION_ENV.getValue()) {
                    int status = json.getInt("st");
                    switch (status) {
                        case 0:
                        case -1:
                            if (!json.isNull("mid")) {
                                DeviceIdStore.saveMid(context, json.getString("mid"));
                            }
                            if (!json.isNull("ncts")) {
                                // Example: sent at 1000 s, received at 1004 s, ncts 1010: offset =
                                // 1010 - 2 - 1000 = 8 s; the stored offset is cleared, set to 8
                                // and marked synced. A non-numeric ncts is logged at debug and
                                // nothing is stored.
                                try {
                                    // Offset to server time, assuming the server answered halfway through the round trip
                                    int timeDiff = (int) (json.getLong("ncts") - (recvTime - sendTime) / 2 - sendTime);
                                    CustomParamsFetcher.clearTimeDifference(context);
                                    CustomParamsFetcher.setTimeDifference(context, timeDiff);
                                    CustomParamsFetcher.setTimeSynced(context, true);
                                    return;
                                } catch (JSONException e) {
                                    log.debug(e.toString());
                                    return;
                                }
                            }
                            return;
                        default:
                            log.severe("error type for st:" + status);
                            return;
                    }
                }
            }
        } catch (Throwable t) {
            log.info(t.toString());
        }
    }

    /**
     * Lazily creates the single dispatcher, and with it the background thread, on the first call.
     */
    static synchronized StatDispatcher getInstance() {
        StatDispatcher statDispatcher;
        synchronized (StatDispatcher.class) {
            if (instance == null) {
                instance = new StatDispatcher();
            }
            statDispatcher = instance;
        }
        return statDispatcher;
    }

    /**
     * Wraps the event's single payload in a one-element list so single events and batches share
     * one path.
     */
    void sendEvent(StatEvent statEvent, SendCallback sendCallback) {
        postAsync(Arrays.asList(statEvent.getPayload()), sendCallback);
    }

    /**
     * Runs on the dispatcher thread. Payloads are joined without escaping, so {"a":1} and {"b":2}
     * become [{"a":1},{"b":2}] and each entry must already be valid JSON. The callback gets
     * onSuccess only for status 200, onFailure for any other status or any throwable; a throw from
     * the callback inside the catch blocks is itself logged.
     */
    void doPost(List<String> list, SendCallback sendCallback) {
        try {
            StringBuilder sb = new StringBuilder(list.size() * 400);
            sb.append("[");
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i));
                if (i != list.size() - 1) {
                    sb.append(",");
                }
            }
            sb.append("]");
            String url = StatConfig.getUrl();
            log.info("[" + url + "]Send request(" + sb.toString().length() + "bytes):" + sb.toString());
            HttpPost httpPost = new HttpPost(url);
            httpPost.addHeader("Accept-Encoding", "gzip");
            httpPost.setHeader("Connection", "Keep-Alive");
            httpPost.removeHeaders("Cache-Control");
            // With a proxy, the request-level route parameter sends this request through it, and
            // X-Online-Host names the target host.
            HttpHost proxy = CustomParamsFetcher.getProxy(context);
            log.verbose("proxy:" + (proxy == null ? null : proxy.toHostString()));
            if (proxy != null) {
                httpPost.getParams().setParameter("http.route.default-proxy", proxy);
                httpPost.addHeader("X-Online-Host", "pingma.qq.com:80");
                httpPost.addHeader("Accept", "*/*");
                httpPost.addHeader("Content-Type", "json");
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bytes = sb.toString().getBytes("UTF-8");
            int length = bytes.length;
            // The threshold counts characters, not UTF-8 bytes: a 255-character body is only
            // encrypted and labeled rc4, while 256 or more is gzipped first and labeled rc4,gzip.
            if (sb.length() < 256) {
                httpPost.addHeader("Content-Encoding", "rc4");
                if (proxy != null) {
                    httpPost.addHeader("X-Content-Encoding", "rc4");
                }
            } else {
                httpPost.addHeader("Content-Encoding", "rc4,gzip");
                if (proxy != null) {
                    httpPost.addHeader("X-Content-Encoding", "rc4,gzip");
                }
                // The first 4 bytes carry the uncompressed length
                byteArrayOutputStream.write(new byte[4]);
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gZIPOutputStream.write(bytes);
                gZIPOutputStream.close();
                bytes = byteArrayOutputStream.toByteArray();
                // Fills the 4 placeholder bytes in place after compression, big-endian: for a
                // 300-byte body they become 00 00 01 2C.
                ByteBuffer.wrap(bytes, 0, 4).putInt(length);
                log.verbose("before Gzip:" + length + " bytes, after Gzip:" + bytes.length + " bytes");
            }
            byte[] encrypted = AgentUtils.encrypt(bytes);
            httpPost.setEntity(new ByteArrayEntity(encrypted));
            if (proxy != null) {
                this.httpClient.getParams().removeParameter("http.route.default-proxy");
            }
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            DefaultHttpClient defaultHttpClient = this.httpClient;
            HttpResponse execute = !(defaultHttpClient instanceof HttpClient) ? defaultHttpClient.execute(httpPost) : NBSInstrumentation.execute((HttpClient) defaultHttpClient, httpPost);
            long currentTimeMillis2 = System.currentTimeMillis() / 1000;
            HttpEntity entity = execute.getEntity();
            int statusCode = execute.getStatusLine().getStatusCode();
            long contentLength = entity.getContentLength();
            log.info("recv response status code:" + statusCode + ", content length:" + contentLength);
            // A length of 0 or an unknown length (-1, as with chunked replies) skips decoding and
            // parsing; the status alone picks the callback, and the entity is read to a string and
            // discarded.
            if (contentLength <= 0) {
                if (statusCode == 200) {
                    if (sendCallback != null) {
                        sendCallback.onSuccess();
                    }
                } else {
                    log.error("Server response error code:" + statusCode);
                    if (sendCallback != null) {
                        sendCallback.onFailure();
                    }
                }
                EntityUtils.toString(entity);
            } else if (contentLength > 0) {
                InputStream content = entity.getContent();
                DataInputStream dataInputStream = new DataInputStream(content);
                // readFully throws EOFException if the stream ends before Content-Length bytes
                // arrive, which lands in the general catch and reports failure.
                byte[] body = new byte[(int) entity.getContentLength()];
                dataInputStream.readFully(body);
                content.close();
                dataInputStream.close();
                // The reply's Content-Encoding sets the decoding order: gzip,rc4 ungzips then
                // decrypts, rc4,gzip decrypts then ungzips, and a missing or unrecognized value
                // leaves the body as received.
                Header firstHeader = execute.getFirstHeader("Content-Encoding");
                if (firstHeader != null) {
                    if (firstHeader.getValue().equalsIgnoreCase("gzip,rc4")) {
                        body = AgentUtils.decrypt(CustomParamsFetcher.ungzip(body));
                    } else if (firstHeader.getValue().equalsIgnoreCase("rc4,gzip")) {
                        body = CustomParamsFetcher.ungzip(AgentUtils.decrypt(body));
                    } else if (firstHeader.getValue().equalsIgnoreCase("gzip")) {
                        body = CustomParamsFetcher.ungzip(body);
                    } else if (firstHeader.getValue().equalsIgnoreCase("rc4")) {
                        body = AgentUtils.decrypt(body);
                    }
                }
                if (statusCode == 200) {
                    parseResponse(body, currentTimeMillis, currentTimeMillis2);
                    if (sendCallback != null) {
                        sendCallback.onSuccess();
                    }
                } else {
                    log.error("Server response error code:" + statusCode + ", error:" + new String(body, "UTF-8"));
                    if (sendCallback != null) {
                        sendCallback.onFailure();
                    }
                }
                content.close();
            } else {
                EntityUtils.toString(entity);
            }
            byteArrayOutputStream.close();
        } catch (ConnectTimeoutException e) {
            log.severe(e);
            if (sendCallback != null) {
                try {
                    sendCallback.onFailure();
                } catch (Throwable t) {
                    log.severe(t);
                }
            }
        } catch (Throwable t) {
            log.severe(t);
            if (sendCallback != null) {
                try {
                    sendCallback.onFailure();
                } catch (Throwable t2) {
                    log.severe(t2);
                }
            }
        }
    }

    /**
     * Drops empty lists, and every list when the handler was never created, without calling the
     * callback; otherwise the batch is queued, so requests run one at a time in posting order on
     * the dispatcher thread.
     */
    void postAsync(List<String> list, SendCallback sendCallback) {
        if (list.isEmpty() || this.handler == null) {
            return;
        }
        this.handler.post(new DispatchTask(this, list, sendCallback));
    }
}
