package com.belvenix.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belvenix.http.callback.JsonCallback;
import com.belvenix.response.base.BaseMsgRespone;
import com.belvenix.response.entity.UpdatePicResponse;
import com.belvenix.user.entity.UserMsgRespone;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET, form POST and multipart upload through HttpHelper and the OkGo stand-in, parsed by JsonCallback into
 * the app's response classes. The local server answers from what it received.
 */
@RunWith(com.belvenix.AppTestRunner.class)
@Config(application = Application.class)
public class HttpHelperTest {
    private HttpServer server;
    private String base;
    private Object result;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            String body = buf.toString("UTF-8");
            String json;
            if ("GET".equals(exchange.getRequestMethod())) {
                String q = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8");
                json = "{\"returnCode\":\"0000\",\"returnDesc\":\"" + q + "\"}";
            } else if (body.contains("filename=")) {
                Matcher m = Pattern.compile("filename=\"([^\"]+)\"").matcher(body);
                StringBuilder data = new StringBuilder();
                while (m.find()) data.append(data.length() > 0 ? "," : "").append("{\"filename\":\"").append(m.group(1)).append("\"}");
                json = "{\"state\":200,\"data\":[" + data + "]}";
            } else {
                json = "{\"returnCode\":\"0\",\"returnMessage\":\"" + URLDecoder.decode(body, "UTF-8") + "\"}";
            }
            byte[] out = json.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
        HttpHelper.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Object await() throws InterruptedException {
        for (int i = 0; i < 250 && result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void getIsParsedIntoTheResponseClass() throws Exception {
        HttpHelper.get(base + "/api/com/catalog/getCatalogList", Collections.singletonMap("tenantId", "ysz"), this,
                com.c.a.b.b_2.NO_CACHE, new JsonCallback<BaseMsgRespone>() {
                    @Override
                    protected void onSuccess(boolean isFromCache, BaseMsgRespone data, int code, String url, String method, Object tag) {
                        result = data;
                    }
                });
        BaseMsgRespone data = (BaseMsgRespone) await();
        assertEquals("0000", data.returnCode);
        assertEquals("tenantId=ysz", data.returnDesc);
    }

    @Test
    public void postSendsTheFormAndParsesTheAnswer() throws Exception {
        HttpHelper.post(base + "/SOAM/oauth/user/sendMessage", Collections.singletonMap("mobile", "13800000000"), this,
                com.c.a.b.b_2.NO_CACHE, new JsonCallback<UserMsgRespone>() {
                    @Override
                    protected void onSuccess(boolean isFromCache, UserMsgRespone data, int code, String url, String method, Object tag) {
                        result = data;
                    }
                });
        UserMsgRespone data = (UserMsgRespone) await();
        assertEquals("0", data.returnCode);
        assertEquals("mobile=13800000000", data.returnMessage);
    }

    @Test
    public void uploadSendsEveryFile() throws Exception {
        File a = File.createTempFile("pic", ".jpg"), b = File.createTempFile("pic", ".jpg");
        try (FileWriter w = new FileWriter(a)) {
            w.write("x");
        }
        HttpHelper.upload(base + "/api/revelation/uploadImg", Collections.singletonMap("TenantID", "ysz"), null,
                Collections.singletonMap("file", Arrays.asList(a, b)), this, com.c.a.b.b_2.NO_CACHE,
                new JsonCallback<UpdatePicResponse>() {
                    @Override
                    protected void onSuccess(boolean isFromCache, UpdatePicResponse data, int code, String url, String method, Object tag) {
                        result = data;
                    }
                });
        UpdatePicResponse data = (UpdatePicResponse) await();
        assertEquals(200, data.state);
        assertEquals(a.getName(), data.data.get(0).filename);
        assertEquals(b.getName(), data.data.get(1).filename);
    }
}
