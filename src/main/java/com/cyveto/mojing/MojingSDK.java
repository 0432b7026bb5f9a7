/*
 * Stands in for the Mojing VR runtime's JNI entry points (native library libmojing, not available):
 * head tracking reads Android's rotation-vector sensor, eye textures are plain descriptions, and the
 * distortion pass and the app analytics calls do nothing.
 */
package com.cyveto.mojing;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.util.Log;

public class MojingSDK {
    private static SensorManager sensors;
    private static final float[] rotation = new float[16];
    private static boolean tracking;
    private static final SensorEventListener listener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            synchronized (rotation) {
                SensorManager.getRotationMatrixFromVector(rotation, event.values);
                tracking = true;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public static void init(Context context) {
        sensors = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    /** Starts reading the head orientation at the given rate (Hz). */
    public static void StartTracker(int rate) {
        if (sensors == null) {
            return;
        }
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor != null) {
            sensors.registerListener(listener, sensor, 1000000 / Math.max(1, rate));
        }
    }

    public static void StopTracker() {
        if (sensors != null) {
            sensors.unregisterListener(listener);
        }
        tracking = false;
    }

    /** The latest head rotation, the identity before the sensor has reported. */
    public static void getLastHeadView(float[] headView) {
        synchronized (rotation) {
            if (tracking) {
                System.arraycopy(rotation, 0, headView, 0, 16);
            } else {
                Matrix.setIdentityM(headView, 0);
            }
        }
    }

    public static TextureInfo getTextureInfo(int eye) {
        TextureInfo info = new TextureInfo();
        info.index = eye;
        info.width = 1024;
        info.height = 1024;
        return info;
    }

    public static void DrawTexture(int leftTexture, int rightTexture) {
    }

    public static void AppResume(String sessionId) {
        Log.d("MojingSDK", "AppResume " + sessionId);
    }

    public static void AppPause() {
        Log.d("MojingSDK", "AppPause");
    }

    public static void AppPageStart(String page) {
        Log.d("MojingSDK", "AppPageStart " + page);
    }

    public static void AppPageEnd(String page) {
        Log.d("MojingSDK", "AppPageEnd " + page);
    }

    public static void AppSetEvent(String category, String action, String label, float value, String duration, float count) {
        Log.d("MojingSDK", "AppSetEvent " + category + "/" + action + "/" + label);
    }
}
