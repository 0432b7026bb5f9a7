package com.pelrelia.android.analytics;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/** Session, policy, network and JSON-cache helpers of the agent. */
final class AgentUtils {

    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Network up, and Wi-Fi when only-Wi-Fi updating is on. */
    static boolean isNetworkOk(Context context) {
        if (!isNetworkAvailable(context)) {
            return false;
        }
        return !PrefsStore.getInstance(context).getBoolean("updateOnlyWifiStatus", false)
                || DeviceInfoProvider.getInstance(context).isWifiConnected();
    }

    static boolean canSendRequest(Context context) {
        return AgentConfig.baseUrl.length() > 0 && isNetworkOk(context);
    }

    static boolean shouldPostHistory(Context context) {
        return getSendPolicy(context) != HqyAgent.SendPolicy.POST_INTERVAL && isNetworkOk(context);
    }

    static HqyAgent.SendPolicy getSendPolicy(Context context) {
        long code = PrefsStore.getInstance(context).getLong("DefaultReportPolicy", -1);
        if (code == 0) {
            return HqyAgent.SendPolicy.POST_ONSTART;
        } else if (code == 1) {
            return HqyAgent.SendPolicy.POST_NOW;
        } else if (code == 2) {
            return HqyAgent.SendPolicy.POST_INTERVAL;
        }
        return AgentConfig.sendPolicy;
    }

    static void setReportPolicy(Context context, int code) {
        HqyAgent.SendPolicy[] policies = HqyAgent.SendPolicy.values();
        if (code >= 0 && code < policies.length) {
            AgentConfig.sendPolicy = policies[code];
            PrefsStore.getInstance(context).putLong("DefaultReportPolicy", code);
        }
    }

    static String getSessionId(Context context) {
        String id = PrefsStore.getInstance(context).getString("sessionId", "");
        return id.length() > 0 ? id : newSessionId(context);
    }

    static String newSessionId(Context context) {
        String id = md5((UUID.randomUUID().toString() + System.currentTimeMillis()).getBytes());
        PrefsStore.getInstance(context).putString("sessionId", id);
        touchSession(context);
        return id;
    }

    static boolean isNewSessionNeeded(Context context) {
        PrefsStore prefs = PrefsStore.getInstance(context);
        long timeout = prefs.getLong("SessionContinueMillis", AgentConfig.sessionTimeoutMillis);
        return !prefs.contains("sessionId")
                || System.currentTimeMillis() - prefs.getLong("lastActiveMillis", 0) > timeout;
    }

    static void touchSession(Context context) {
        PrefsStore.getInstance(context).putLong("lastActiveMillis", System.currentTimeMillis());
    }

    static String getUserIdentifier(Context context) {
        return PrefsStore.getInstance(context).getString("userIdentifier", "");
    }

    static void saveUserIdentifier(Context context, String userIdentifier) {
        PrefsStore.getInstance(context).putString("userIdentifier", userIdentifier);
    }

    static String getSalt(Context context) {
        PrefsStore prefs = PrefsStore.getInstance(context);
        String salt = prefs.getString("salt", "");
        if (salt.length() == 0) {
            salt = UUID.randomUUID().toString();
            prefs.putString("salt", salt);
        }
        return salt;
    }

    static boolean hasPermission(Context context, String permission) {
        return PermissionUtil.hasPermission(context, permission);
    }

    static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && !lm.getProviders(true).isEmpty();
    }

    static File getCacheDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** Reads a cache file whole and removes it: the caller saves back what it could not send. */
    static synchronized String readFileContent(String path) {
        File file = new File(path);
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            file.delete();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    /** Records of one cache file: pieces {"name": record} split by "##@_@##". */
    static JSONArray loadRecords(String path, String name) {
        JSONArray records = new JSONArray();
        for (String piece : readFileContent(path).split("##@_@##")) {
            try {
                if (piece.trim().length() > 0) {
                    records.put(NBSJSONObjectInstrumentation.init(piece.trim()).getJSONObject(name));
                }
            } catch (Exception e) {
                Logger2.error("HQYAgent", AgentUtils.class, "Message=" + e.getMessage());
            }
        }
        return records;
    }

    static synchronized void saveRecords(String name, JSONArray records, Context context) {
        File file = new File(getCacheDir(context, "HqyCache"), name);
        if (file.length() > AgentConfig.maxCacheBytes) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, true);
            for (int i = 0; i < records.length(); i++) {
                JSONObject piece = new JSONObject().put(name, records.get(i));
                out.write((NBSJSONObjectInstrumentation.toString(piece) + "##@_@##").getBytes("UTF-8"));
            }
        } catch (Exception e) {
            Logger2.logException("HQYAgent", e);
        } finally {
            closeQuietly(out);
        }
    }

    static void saveRecord(String name, JSONObject record, Context context) {
        saveRecords(name, new JSONArray().put(record), context);
    }

    static void saveToCache(String name, JSONObject record, Context context) {
        saveRecord(name, record, context);
    }

    /** Posts one record now under POST_NOW, else (or on failure) keeps it for CacheUploader. */
    static void send(Context context, String action, String cacheName, JSONObject record) throws Exception {
        if (getSendPolicy(context) == HqyAgent.SendPolicy.POST_NOW && isNetworkOk(context)) {
            JSONObject root = new JSONObject().put("data", new JSONArray().put(record));
            if (HttpPoster.post(AgentConfig.baseUrl + action, NBSJSONObjectInstrumentation.toString(root)).isSuccess()) {
                return;
            }
        }
        saveRecord(cacheName, record, context);
    }

    static String md5(byte[] data) {
        return digest("MD5", data);
    }

    static String sha1(byte[] data) {
        return digest("SHA-1", data);
    }

    private static String digest(String algorithm, byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(data)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
