package com.pelrelia.android.analytics;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A name and address pair, serialized as JSON.
 */
@NBSInstrumented
final class NamedAddress {

    final String name;
    final String address;

    NamedAddress(String name, String address) {
        this.name = name;
        this.address = address;
    }


    /**
     * A null name or address leaves that key out, since put with null removes the key.
     */
    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("address", address);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * Returns the JSON text, e.g. {"name":"a","address":"b"}.
     */
    @Override
    public String toString() {
        return NBSJSONObjectInstrumentation.toString(toJson());
    }
}
