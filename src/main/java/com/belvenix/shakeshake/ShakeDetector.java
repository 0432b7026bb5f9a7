/*
 * Turns accelerometer readings into shake callbacks. The constructor registers this detector with
 * the sensor service. Each event arriving at least 70 ms after the last processed one is compared
 * with the stored previous reading. The length of the change vector, divided by the elapsed
 * milliseconds and multiplied by 10000, gives a speed, and a speed of 3000 or more calls the
 * listener's onShake. setShakeListener is expected to run before the first such event, and
 * unregisterSensor stops the updates.
 */
package com.belvenix.shakeshake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detect user's shaking the mobile phone. call setShakeListener method to let
 * implementation effect take action when shaking phone.
 */
public class ShakeDetector implements SensorEventListener {

	private Context context;
	private SensorManager sensorManager;
	private Sensor sensor;
	/**
	 * Previous readings start at zero, so the first processed event measures the whole reading
	 * against the origin.
	 */
	private float lastX;
	private float lastY;
	private float lastZ;
	/**
	 * Starts at 0, so the first event always passes the 70 ms gate, and its interval is the full
	 * epoch time, which keeps its speed near zero.
	 */
	private long lastTime;
	private ShakeListener shakeListener;

	public ShakeDetector(Context context) {
		this.context = context;
		registerSensor();
	}

	/**
	 * Registers this detector for accelerometer updates.
	 */
	public void registerSensor() {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);

		// If there is no sensor service or no accelerometer, nothing is registered and no events
		// arrive.
		if (sensorManager != null) {
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}

		if (sensor != null) {
			sensorManager
					.registerListener(this, sensor,
							SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void setShakeListener(ShakeListener shakeListener) {
		this.shakeListener = shakeListener;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long currentTime = System.currentTimeMillis();
		long timeInterval = currentTime - lastTime;

		// Events closer than 70 ms to the last processed one are dropped without updating the
		// stored reading.
		if (timeInterval >= 70) {
			lastTime = currentTime;
			float x = event.values[SensorManager.DATA_X];
			float y = event.values[SensorManager.DATA_Y];
			float z = event.values[SensorManager.DATA_Z];
			float deltaX = x - lastX;
			float deltaY = y - lastY;
			float deltaZ = z - lastZ;
			lastX = x;
			lastY = y;
			lastZ = z;
			// Example: deltas 3, 4, 0 over 70 ms give 5/70*10000 ≈ 714, which does not trigger,
			// while a change of length 25 over 80 ms gives 3125 and does.
			double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY
					+ deltaZ * deltaZ) / timeInterval * 10000;
			if (speed >= 3000) {
				shakeListener.onShake();
			}
		}
	}

	public void unregisterSensor() {
		sensorManager.unregisterListener(this);
	}

	/**
	 * implementation of ShakeListener carry out effect when shaking phone.
	 */
	public interface ShakeListener {
		public void onShake();
	}

}
