package com.pelrelia.android.analytics;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Background thread that sends each cached record type to its own endpoint.
 */
@NBSInstrumented
final class CacheUploader extends Thread {
    private final Context context;

    CacheUploader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Loads HqyCache/<cacheFileName> and posts it to baseUrl + actionName. On failure or a lost
     * network, the whole array is saved back under the same name.
     */
    private void uploadCacheFile(String cacheFileName, String actionName) {

        if (AgentUtils.isNetworkOk(context)) {
            final File dir = AgentUtils.getCacheDir(context, "HqyCache");
            final String cacheFilePath = new File(dir, cacheFileName).getAbsolutePath();
            JSONObject root = new JSONObject();

            JSONArray objArray = AgentUtils.loadRecords(cacheFilePath, cacheFileName);
            if (objArray.length() == 0) {
                return;
            }

            try {
                root.put("data", objArray);
            } catch (Exception e) {
                Logger2.logException("HQYAgent", e);
            }
            // Checked again because the network may drop while the file loads.
            if (AgentUtils.isNetworkOk(context)) {
                final RequestResult result = HttpPoster.post(AgentConfig.baseUrl + actionName,
                        NBSJSONObjectInstrumentation.toString(root));
                if (!result.isSuccess()) {
                    Logger2.error("HQYAgent", CacheUploader.class, " Message=" + result.getErrorMessage());
                    AgentUtils.saveRecords(cacheFileName, objArray, context);
                }
            } else {
                AgentUtils.saveRecords(cacheFileName, objArray, context);
            }
        }
    }

    @Override
    public void run() {
        // Each type is sent in turn, and a failure for one does not stop the others.
        uploadCacheFile("tags", "/tag");
        uploadCacheFile("clientData", "/clientData");
        uploadCacheFile("errorInfo", "/errorLog");
        uploadCacheFile("eventInfo", "/eventLog");
        uploadCacheFile("thirdInfo", "/thirdUsingLog");
    }

}
