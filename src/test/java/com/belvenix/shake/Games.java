package com.belvenix.shake;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvenix.util.UserPrefs;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.concurrent.Callable;

/** What the game tests share: a login as the login code keeps it, the accelerometer, waiting for the server. */
final class Games {
    private Games() {
    }

    /** Logs in as the login code does: the shake plugin's uid is the login state. */
    static void login(int uid) {
        UserPrefs.setLoginState(RuntimeEnvironment.getApplication(), uid);
        UserPrefs.setUserName(RuntimeEnvironment.getApplication(), "138" + uid);
    }

    static Sensor addAccelerometer(Context context) {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(sensor);
        return sensor;
    }

    /** A still phone, then a strong jolt 100 ms later (the detector reads the wall clock). */
    static void shake(Context context, Sensor sensor) throws InterruptedException {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {0, 0, 0}).build());
        Thread.sleep(100);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {30, 30, 30}).build());
    }

    /** Runs the main looper (and its clock) until the condition holds: the server answers on other threads. */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static String popupText() throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView()).getText().toString();
    }
}
