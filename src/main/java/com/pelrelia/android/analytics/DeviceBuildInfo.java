package com.pelrelia.android.analytics;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device build properties from android.os.Build.
 */
@NBSInstrumented
final class DeviceBuildInfo {
    /**
     * Build values are read once per class load. Screen and CPU values are captured per instance.
     */
    static final String display = Build.DISPLAY;
    static final String product = Build.PRODUCT;
    static final String device = Build.DEVICE;
    static final String board = Build.BOARD;
    static List<String> supportedAbis;

    static {
        // SUPPORTED_ABIS exists from API 21 on. Older devices report the primary and secondary ABI
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportedAbis = Arrays.asList(Build.SUPPORTED_ABIS);
        } else {
            //noinspection deprecation
            supportedAbis = Arrays.asList(Build.CPU_ABI, Build.CPU_ABI2);
        }
    }

    static final String manufacturer = Build.MANUFACTURER;
    static final String brand = Build.BRAND;
    static final String model = Build.MODEL;
    static final String hardware = Build.HARDWARE;
    static final String fingerPrint = Build.FINGERPRINT;
    static final String serial = Build.SERIAL;
    static final int sdkInt = Build.VERSION.SDK_INT;
    static final String release = Build.VERSION.RELEASE;

    final int screenWidth;
    final int screenHeight;
    final float density;
    final String maxCpuFreq;
    final boolean tablet;

    DeviceBuildInfo(Context context) {

        // Pixel sizes follow the orientation at construction time, so a rotated device gives width
        // and height swapped.
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;

        DeviceInfoProvider info = DeviceInfoProvider.getInstance(context);
        maxCpuFreq = info.getMaxCpuFreq();
        tablet = info.isTablet();
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("display", display);
            json.put("product", product);
            json.put("device", device);
            json.put("board", board);
            // The array keeps the ABI order given by the device.
            json.put("cpuABIs", new JSONArray(supportedAbis));
            json.put("manufacturer", manufacturer);
            json.put("brand", brand);
            json.put("model", model);
            json.put("hardware", hardware);
            json.put("fingerPrint", fingerPrint);
            json.put("serial", serial);
            json.put("version", sdkInt);

            json.put("screenWidth", screenWidth);
            json.put("screenHeight", screenHeight);
            json.put("density", density);
            json.put("maxCpuFreq", maxCpuFreq);
            json.put("tablet", tablet);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * Equality compares the full JSON text, so any differing field, including screen size after a
     * rotation, makes two instances unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DeviceBuildInfo that = (DeviceBuildInfo) o;
        return this.toString().equals(that.toString());
    }

    @Override
    public int hashCode() {
        // Uses the same text as equals, so equal instances share a hash.
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return NBSJSONObjectInstrumentation.toString(toJson());
    }
}
