/*
 * Records an uncaught exception to local storage before the process goes on to die.
 * uncaughtException formats the stack trace and builds a JSON record of it with device and app
 * identifiers. It saves that record under "errorInfo" on a separate thread and waits for it. It
 * then passes the crash to the handler that was default when this singleton was created, or kills
 * the process if there was none. setContext must run before any crash, because the record and the
 * save use the stored application context.
 */
package com.pelrelia.android.analytics;

import android.content.Context;
import android.os.Looper;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

final class CrashReporter implements Thread.UncaughtExceptionHandler {

    private Context appContext;

    /**
     * Captured when InstanceHolder first builds the singleton, that is, on the first getInstance
     * call; a default handler set after that is not chained.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private CrashReporter() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    static CrashReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Splits on "\n\t" and uses the first parts as a title only when there are exactly 2 or 3
     * parts, cut to 255 characters. Example: "E: msg\n\tat a.b(C.java:1)\n" splits into 2 parts,
     * so the title repeats that text before the full trace. A trace with 4 or more parts gets an
     * empty title, and the result starts with "\n\t".
     */
    private String formatStackTrace(String stackTrace) {
        if (stackTrace == null || stackTrace.length() == 0)
            return "";

        String exceptionClassMessage = "";

        String[] lines = stackTrace.split("\n\t");
        if (lines.length == 2) {
            exceptionClassMessage = lines[0] + "\n\t" + lines[1];
        } else if (lines.length == 3) {
            exceptionClassMessage = lines[0] + "\n\t" + lines[1] + "\n\t" + lines[2];
        }

        if (exceptionClassMessage.length() > 255) {
            exceptionClassMessage = exceptionClassMessage.substring(0, 255);
        }

        String title = exceptionClassMessage + "\n\t";

        return title + stackTrace;
    }

    private String stackTraceToString(Throwable throwable) {
        // 创建一个StringWriter，用于写入堆栈跟踪的内容
        StringWriter writer = new StringWriter();
        // 将Throwable的堆栈跟踪内容打印到StringWriter中
        PrintWriter printWriter = new PrintWriter(writer);
        // 将Throwable的堆栈跟踪内容写入PrintWriter
        throwable.printStackTrace(printWriter);
        // 关闭输出流
        printWriter.close();
        // 返回StringWriter中的内容作为异常的堆栈跟踪信息
        return writer.toString();
    }

    /**
     * On a JSONException, logs it and returns the object with only the fields put before the
     * failure.
     */
    private JSONObject buildErrorJson(Context context, String stackTrace) {
        JSONObject process = new JSONObject();

        try {
            DeviceInfoProvider deviceInfoProvider = DeviceInfoProvider.getInstance(context);
            long ts = deviceInfoProvider.getCurrentTime();
            String appKey = AppInfoUtil.getAppKey(context);
            String ver = deviceInfoProvider.getOsVersion2();
            String deviceName = deviceInfoProvider.getDeviceModel();
            String deviceId = deviceInfoProvider.getUniqueId();
            String userIdentifier = AgentUtils.getUserIdentifier(context);
            String version = AppInfoUtil.getVersionName(context);

            process.put("stacktrace", stackTrace);
            process.put("time", ts);
            process.put("version", version);
            process.put("deviceName", deviceName);
            process.put("appKey", appKey);
            process.put("osVersion", ver);
            process.put("deviceId", deviceId);
            process.put("androidId", deviceInfoProvider.getAndroidId());
            process.put("imei", deviceInfoProvider.getImei());
            process.put("imsi", deviceInfoProvider.getImsi());
            // Reads the stored appContext, not the context parameter; the two are the same object
            // when called from uncaughtException.
            process.put("salt", AgentUtils.getSalt(appContext));
            process.put("wifiMAC", deviceInfoProvider.getMacAddress());
            process.put("userIdentifier", userIdentifier);
            process.put("errorType", 1);
            process.put("libVersion", "1.04");

        } catch (JSONException e) {
            Logger2.logException("HQYAgent", e);
        }
        return process;
    }

    void setContext(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void uncaughtException(Thread th, final Throwable throwable) {
        //把ex  变成一个参数传过去
        Thread saver = new Thread() {
            @Override
            public void run() {
                super.run();
                // Looper.prepare gives this thread a message queue. It is quit before Looper.loop,
                // so this thread ends once the record is saved.
                Looper.prepare();

                // 将堆栈跟踪的内容转换为字符串格式
                String stackTrace = stackTraceToString(throwable);

                String formatedStackTrace = formatStackTrace(stackTrace);

                // 记录堆栈跟踪信息
                JSONObject errorJson = buildErrorJson(appContext, formatedStackTrace);

                Logger2.info("HQYAgent", CrashReporter.class, stackTrace);

                // save it
                AgentUtils.saveRecord("errorInfo", errorJson, appContext);

                Looper.myLooper().quit();
                Looper.loop();

            }
        };
        saver.start();
        try {
            saver.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the crash is still passed on below even if the wait was
            // cut short.
            Thread.currentThread().interrupt();
        }
        // The check against this stops the reporter from calling itself when it was already the
        // default at capture time.
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(th, throwable);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


    private static class InstanceHolder {
        static final CrashReporter INSTANCE = new CrashReporter();
    }
}
