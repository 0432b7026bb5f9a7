package com.belvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.belvenix.user.entity.RegisterDeviceResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class StubServerTest {
    private static RegisterDeviceResponse registerDevice(String deviceId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://auth.media-platform.example:8800/SOAM/oauth/user/deviceAdd").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("appId=APP001&deviceID=" + deviceId + "&OSNum=Pixel&deviceType=20240101120000000").getBytes(StandardCharsets.UTF_8));
        }
        return new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), RegisterDeviceResponse.class);
    }

    @Test
    public void deviceRegistrationIsKeptAndAnsweredAgain() throws Exception {
        RegisterDeviceResponse first = registerDevice("imei-4711");
        assertEquals("0", first.returnCode);
        assertNotNull(first.data.access_token);

        RegisterDeviceResponse again = registerDevice("imei-4711");
        assertEquals(first.data.uid, again.data.uid);
        assertEquals(first.data.access_token, again.data.access_token);
        assertEquals("Pixel", State.devices.get("imei-4711").info.get("OSNum"));
    }
}
