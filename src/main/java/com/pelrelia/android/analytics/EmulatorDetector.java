package com.pelrelia.android.analytics;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Detect the app running in the virtual environment,
 * the virtual environment include QEMU and Genymotion simulator component
 */
final class EmulatorDetector {
    private String[] qemuSockets = new String[]{
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
    };
    private String[] goldfishDrivers = new String[]{
            "goldfish",
    };
    private String[] qemuFiles = new String[]{
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
    };

    private EmulatorDetector() {
    }

    private static class Holder {
        static final EmulatorDetector INSTANCE = new EmulatorDetector();
    }

    static EmulatorDetector getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * True when any one of the qemu socket paths exists.
     */
    private boolean hasQemuSocket() {
        boolean result = false;
        for (String s : qemuSockets) {
            File f = new File(s);
            if (f.exists()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Only the first 1024 bytes of /proc/tty/drivers are read, so a driver listed later is not
     * seen. A read error leaves the buffer unfilled and the result false.
     */
    private Boolean hasGoldfishDriver() {
        final boolean result;
        File f = new File("/proc/tty/drivers");
        if (f.exists() && f.canRead()) {
            InputStream in = null;
            byte[] buffer = new byte[1024];
            try {
                in = new FileInputStream(f);
                in.read(buffer);
            } catch (Exception e) {
                // ignore
            } finally {
                if (in != null)
                    try {
                        in.close();
                    } catch (Exception e) {
                        // ignore
                    }
            }
            // Decoded with the platform default charset. Unread bytes stay zero and cannot match a
            // driver name.
            String str = new String(buffer);
            boolean found = false;
            for (String r : goldfishDrivers) {
                if (str.contains(r)) {
                    found = true;
                    break;
                }
            }
            result = found;
        } else
            result = false;
        return result;
    }

    /**
     * True when any one of the listed qemu files exists.
     */
    private Boolean hasQemuFile() {
        final boolean result;
        boolean found = false;
        for (String qemuFile : qemuFiles) {
            File f = new File(qemuFile);
            if (f.exists()) {
                found = true;
                break;
            }
        }
        result = found;
        return result;
    }

    /**
     * A single matching Build field is enough to count as an emulator.
     */
    private boolean hasEmulatorBuildProps() {
        return Build.FINGERPRINT.startsWith("generic/")
                || Build.FINGERPRINT.startsWith("generic_x86/")
                || Build.MODEL.equals("google_sdk")
                || Build.MODEL.equals("Android SDK built for x86")
                || Build.MODEL.contains("Emulator")
                || Build.DEVICE.equals("generic_x86")
                || Build.DEVICE.equals("generic")
                || Build.DEVICE.equals("vbox86p")
                || Build.BRAND.equals("generic")
                || Build.BRAND.equals("generic_x86")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("vbox86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.startsWith("google_sdk")
                || Build.PRODUCT.startsWith("sdk_");

    }

    //the app is treated as running on a virtual machine when the build properties match,
    //or when a qemu socket, the goldfish driver and a qemu file all exist
    private Boolean cachedResult = null;

    /**
     * Computed once under the lock, then the cached value is returned on every later call.
     */
    boolean isEmulator() {
        if (cachedResult == null) {
            synchronized (this) {

                if (cachedResult == null) {
                    boolean buildPropsMatch = hasEmulatorBuildProps();
                    boolean qemuSocket = hasQemuSocket();
                    boolean goldfishDriver = hasGoldfishDriver();
                    boolean qemuFile = hasQemuFile();
                    // Build properties alone decide the result. The file checks count only when
                    // all three signs are present.
                    cachedResult = buildPropsMatch || (qemuSocket && goldfishDriver && qemuFile);
                }
            }
        }
        return cachedResult;
    }
}
