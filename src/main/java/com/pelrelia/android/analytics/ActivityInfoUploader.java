package com.pelrelia.android.analytics;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * File name: ActivityInfoUploader.java
 * Description: collecting the activity data to send to Server
 */
@NBSInstrumented
final class ActivityInfoUploader extends Thread {
    /**
     * Application level context
     */
    private final Context context;

    /**
     * Keeps the application context so the thread does not hold on to an Activity while it runs.
     */
    ActivityInfoUploader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Reads the cached activity records and uploads them to the Server.
     * The records are saved again when the upload fails or there is no network.
     *
     * @param file Path of the cached activity file
     */
    private void uploadActivityInfo(String file) {

        // With no network, nothing is read and the cached file stays as it is for a later run.
        if (AgentUtils.isNetworkOk(context)) {

            String content = AgentUtils.readFileContent(file);

            try {
                // Records in the cache file are separated by the marker "##@_@##". Each piece is a
                // JSON object, and only its "activityInfo" member is sent.
                String[] infos = content.split("##@_@##");
                if (infos == null || infos.length == 0) {
                    return;
                }

                JSONArray objArray = new JSONArray();
                JSONObject root = new JSONObject();
                for (String info : infos) {
                    if (info == null) {
                        continue;
                    }
                    info = info.trim();
                    if (info.length() == 0 || info.equals("##@_@##")) {
                        continue;
                    }
                    // A record that fails to parse is logged and dropped, so one bad entry does
                    // not stop the rest of the batch.
                    try {
                        JSONObject myarray = NBSJSONObjectInstrumentation.init(info).getJSONObject("activityInfo");
                        objArray.put(objArray.length(), myarray);
                    } catch (Exception e) {
                        Logger2.error("HQYAgent", ActivityInfoUploader.class, "Message=" + e.getMessage());
                    }
                }
                // An empty batch sends nothing.
                if (objArray.length() == 0) {
                    return;
                }
                root.put("data", objArray);

            /*post to server*/
                if (AgentUtils.isNetworkOk(context)) {
                    // The network is checked again because it may drop while the file is parsed.
                    // The body is {"data": [...]}; on failure every record is saved back one by
                    // one, so it can be sent again later.
                    final RequestResult result = HttpPoster.post(AgentConfig.baseUrl + "/usingLog",
                            NBSJSONObjectInstrumentation.toString(root));
                    if (!result.isSuccess()) {
                        Logger2.error("HQYAgent", ActivityInfoUploader.class, result.getErrorMessage());
                        for (int i = 0; i < objArray.length(); i++) {
                            AgentUtils.saveRecord("activityInfo", objArray.getJSONObject(i), context);
                        }
                    }
                } else {
                    // The network went away after parsing, so the records are saved back unsent.
                    for (int i = 0; i < objArray.length(); i++) {
                        AgentUtils.saveRecord("activityInfo", objArray.getJSONObject(i), context);
                    }
                }
            } catch (JSONException e) {
                // A JSON error while building or saving back ends the whole upload after it is
                // logged.
                Logger2.logException("HQYAgent", e);
            }
        }
    }

    /*
      Uploads the cached activity file.
     */
    @Override
    public void run() {
        // The file read is HqyCache/activityInfo under the app cache directory.
        final File dir = AgentUtils.getCacheDir(context, "HqyCache");

        final String activityFilePath = new File(dir, "activityInfo").getAbsolutePath();
        uploadActivityInfo(activityFilePath);
    }

}
