package com.pelrelia.android.analytics;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** Device facts the agent puts into its records. Ids the app may not read come back as "". */
final class DeviceInfoProvider {
    private static DeviceInfoProvider instance;
    private final Context context;
    private Location location;

    private DeviceInfoProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    static synchronized DeviceInfoProvider getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoProvider(context);
        }
        return instance;
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    String getMacAddress() {
        return "";
    }

    String getAndroidId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    String getImei() {
        return "";
    }

    String getImsi() {
        return "";
    }

    String getUniqueId() {
        return AgentUtils.md5((getAndroidId() + Build.SERIAL + Build.MODEL).getBytes());
    }

    String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    String getOsVersion2() {
        return Build.VERSION.RELEASE;
    }

    String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    int getPhoneType2() {
        TelephonyManager tm = telephony();
        return tm == null ? 0 : tm.getPhoneType();
    }

    String getNetworkOperator2() {
        TelephonyManager tm = telephony();
        return tm == null ? "" : tm.getNetworkOperator();
    }

    long getCurrentTime() {
        return System.currentTimeMillis();
    }

    String getMaxCpuFreq() {
        return "";
    }

    boolean isTablet() {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    void updateLocation() {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) {
                    location = l;
                    return;
                }
            }
        } catch (Exception e) {
            Logger2.logException("HQYAgent", e);
        }
    }

    boolean hasLocation() {
        return location != null;
    }

    double getLatitude() {
        return location == null ? 0 : location.getLatitude();
    }

    double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    int getCellId() {
        return -1;
    }

    int getLocationAreaCode() {
        return -1;
    }

    String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "none" : info.getTypeName();
    }

    boolean isWifiConnected() {
        return "WIFI".equalsIgnoreCase(getNetworkType());
    }

    boolean isBluetoothAvailable() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    String getBluetoothInfo() {
        return isBluetoothAvailable() ? "bluetooth" : "";
    }

    boolean isGravityAvailable() {
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sm != null && sm.getDefaultSensor(Sensor.TYPE_GRAVITY) != null;
    }
}
