package com.belvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import stubserver.State;

/** A device registration the app sends is kept by the server stand-in and answered again with the same account. */
@RunWith(AppTestRunner.class)
public class StubServerTest {

    private static String register(Activity activity) throws Exception {
        AppPrefs.setDeviceUid(activity, "");
        UserManager.getInstance().registerDevice(activity);
        for (int i = 0; i < 200 && TextUtils.isEmpty(AppPrefs.getDeviceUid(activity)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return AppPrefs.getDeviceUid(activity);
    }

    @Test
    public void deviceRegistrationIsKeptAndAnsweredAgain() throws Exception {
        Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserManager.init(activity.getApplication());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");

        String uid = register(activity);
        assertFalse(TextUtils.isEmpty(uid));
        assertEquals(uid, register(activity));
        assertEquals(DeviceInfo.getDeviceName(), State.devices.get(DeviceInfo.getDeviceId(activity)).info.get("OSNum"));
    }
}
