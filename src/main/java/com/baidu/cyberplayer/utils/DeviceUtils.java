package com.baidu.cyberplayer.utils;

import android.net.Uri;

import java.io.File;
import java.io.FileReader;
import java.io.BufferedReader;
import java.security.MessageDigest;

public class DeviceUtils {
    public static class CpuInfo {
        public String cpuType = "";
        public int cpuCount;
        public long maxFreq;
    }

    public static CpuInfo getCpuInfo() {
        CpuInfo info = new CpuInfo();
        info.cpuType = System.getProperty("os.arch", "");
        info.cpuCount = Runtime.getRuntime().availableProcessors();
        File max = new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        try (BufferedReader in = new BufferedReader(new FileReader(max))) {
            info.maxFreq = Long.parseLong(in.readLine().trim());
        } catch (Exception e) {
            info.maxFreq = 0;
        }
        return info;
    }

    /** The share of a 4-core 2 GHz device that decodes 1080p, in (0, 1]. */
    public static double getDeviceAbility(CpuInfo cpu, int width, int height) {
        double freq = cpu.maxFreq > 0 ? cpu.maxFreq / 2000000.0 : 1.0;
        double ability = cpu.cpuCount / 4.0 * freq * (1920.0 * 1080) / Math.max(1, Math.max(width * height, 1920 * 1080 / 4));
        return Math.max(0.1, Math.min(1.0, ability));
    }

    public static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMediaIdFromUrl(String url) {
        if (url == null) {
            return null;
        }
        String name = Uri.parse(url).getLastPathSegment();
        return name != null ? name : digest(url);
    }
}
