/*
 * Reads device identifiers: the CPU serial from the kernel's cpuinfo listing, and the Wi-Fi MAC
 * address from the system Wi-Fi service.
 */
package com.belvenix.report.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class Device {
    /**
     * 获取CPU序列号
     * 
     * @return CPU序列号 sn,如果在/proc/cpuinfo中没有列出则返回"0000000000000000"
     * 
     */
    public static String getCPUSerial() {
        // cpuAddress keeps its default when no line mentions Serial or reading fails, so the
        // method never returns null.
        String str = "", strCPU = "", cpuAddress = "0000000000000000";
        Process pp = null;
        LineNumberReader input = null;
        try {
            // 读取CPU信息
            pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);
            // 查找CPU序列号
            while (true) {
                str = input.readLine();
                if (str != null) {
                    // 查找到序列号所在行
                    if (str.indexOf("Serial") > -1) {
                        // 提取序列号
                        strCPU = str.substring(str.indexOf(":") + 1, str.length());
                        // 去空格
                        cpuAddress = strCPU.trim();
                        break;
                    }
                } else {
                    // 文件结尾
                    break;
                }
            }
        } catch (IOException ex) {
            // 保留默认值
            ex.printStackTrace();
        } finally {
            // The reader is closed and the process destroyed in finally, so the child process is
            // released even when reading throws.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (pp != null) {
                pp.destroy();
            }
        }
        return cpuAddress;
    }

    /**
     * The Activity is needed only for getSystemService; the result is whatever WifiInfo reports
     * for the current connection.
     */
    public static String getMAC(Activity activity) {
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }
}
