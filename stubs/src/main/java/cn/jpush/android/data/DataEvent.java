// Stand-in for the JPush SDK's internal report event record.
package cn.jpush.android.data;

import org.json.JSONObject;

public class DataEvent {
    private final JSONObject json;

    public DataEvent(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }

    public int getSize() {
        return json.toString().length();
    }
}
