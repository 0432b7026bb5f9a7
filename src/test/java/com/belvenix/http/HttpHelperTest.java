package com.belvenix.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belvenix.http.callback.JsonCallback;
import com.belvenix.response.TvTitleResponse;
import com.belvenix.response.entity.UpdatePicResponse;
import com.belvenix.user.entity.RegisterDeviceResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stubserver.State;

/**
 * GET, form POST and multipart upload through HttpHelper and the OkGo stand-in to the server stand-in,
 * parsed by JsonCallback into the app's response classes.
 */
@RunWith(com.belvenix.AppTestRunner.class)
@Config(application = Application.class)
public class HttpHelperTest {
    private Object result;

    @Before
    public void setUp() {
        HttpHelper.init(RuntimeEnvironment.getApplication());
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
        HttpHelper.get("https://api.media-platform.example:8443/api/com/catalog/getCatalogList?tenantId=ysz&isTree=0&types=2&appCode=3",
                this, com.c.a.b.b_2.NO_CACHE, new JsonCallback<TvTitleResponse>() {
                    @Override
                    protected void onSuccess(boolean isFromCache, TvTitleResponse data, int code, String url, String method, Object tag) {
                        result = data;
                    }
                });
        TvTitleResponse data = (TvTitleResponse) await();
        assertEquals("0000", data.returnCode);
        assertFalse(data.returnData.isEmpty());
    }

    @Test
    public void postSendsTheFormAndParsesTheAnswer() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("appId", "APP001");
        form.put("deviceID", "imei-core-1");
        form.put("OSNum", "Pixel");
        HttpHelper.post("https://auth.media-platform.example:8800/SOAM/oauth/user/deviceAdd", form, this,
                com.c.a.b.b_2.NO_CACHE, new JsonCallback<RegisterDeviceResponse>() {
                    @Override
                    protected void onSuccess(boolean isFromCache, RegisterDeviceResponse data, int code, String url, String method, Object tag) {
                        result = data;
                    }
                });
        RegisterDeviceResponse data = (RegisterDeviceResponse) await();
        assertEquals("0", data.returnCode);
        assertEquals(State.devices.get("imei-core-1").uid, data.data.uid);
    }

    @Test
    public void uploadSendsEveryFile() throws Exception {
        File a = File.createTempFile("pic", ".jpg"), b = File.createTempFile("pic", ".jpg");
        try (FileWriter w = new FileWriter(a)) {
            w.write("jpeg");
        }
        HttpHelper.upload("http://" + System.getProperty("vms.address") + "/vms/servlet/BlUploadServlet?",
                Collections.singletonMap("TenantID", "ysz"), null, Collections.singletonMap("file", Arrays.asList(a, b)),
                this, com.c.a.b.b_2.NO_CACHE, new JsonCallback<UpdatePicResponse>() {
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
