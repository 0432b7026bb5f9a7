package com.belvenix.util;

/**
 * The last known position of the device.
 */
public class LocationUtil {
	public static double longitude;
	public static double latitude;

	public static double getLongitude() {
		return longitude;
	}

	public static double getLatitude() {
		return latitude;
	}
}
