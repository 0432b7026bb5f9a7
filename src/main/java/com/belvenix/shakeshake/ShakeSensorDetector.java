/*
 * Turns accelerometer readings into shake events. The constructor registers for game-rate updates.
 * Each reading at least 70 ms after the last sample is compared with it, and a large enough change
 * calls onShake. setListener must come before the first strong reading, since the listener is
 * called without a null check.
 */
package com.belvenix.shakeshake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeSensorDetector implements SensorEventListener {
	private Context context;

	private SensorManager mSensorManager;
	private Sensor mAccelerometer;
	private ShakeListener listener;

	private long lastTime;
	private float lastX;
	private float lastY;
	private float lastZ;

	public ShakeSensorDetector(Context context) {
		super();
		this.context = context;
		this.register();
	}

	public interface ShakeListener {
		public void onShake();
	}

	public void register() {
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (null != mSensorManager) {
			mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		// Without an accelerometer, nothing is registered and no shake is ever reported.
		if (mAccelerometer != null) {
			// success! we have an accelerometer
			mSensorManager.registerListener(ShakeSensorDetector.this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void unregister() {
		// unregister listener
		mSensorManager.unregisterListener(this);
	}

	public void setListener(ShakeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long curTime = System.currentTimeMillis();
		// 每70毫秒检测一次
		long diffTime = (curTime - lastTime);
		// The first reading compares against zeros with lastTime 0, so its huge diffTime keeps
		// speed far below the threshold.
		if (diffTime >= 70) {
			lastTime = curTime;
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			float deltaX = x - lastX;
			float deltaY = y - lastY;
			float deltaZ = z - lastZ;
			lastX = x;
			lastY = y;
			lastZ = z;
			// 当前的速度
			double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diffTime * 10000;

			if (speed >= 3000.0)
			{
				listener.onShake();
			}
		}
	}

}
