/*
 * Turns JSON into lists of BaseObject subclasses that carry only a name and an id.
 * parseBaseObjects reads the "rows" array of a JSON string and passes each element to
 * parseBaseObject, which creates an instance of the configured class by reflection and copies the
 * two fields.
 */
package com.belvenix.report.service.jsonparser;

import android.text.TextUtils;

import com.belvenix.report.models.BaseObject;
import com.belvenix.report.models.PageInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class BaseObjectParser<T extends BaseObject> {
    /**
     * This class is instantiated once per row and needs an accessible no-argument constructor;
     * otherwise parseBaseObject logs the error and returns null.
     */
    private Class<T> clazz;
    
    public BaseObjectParser(Class clazz) {
        this.clazz = clazz;
    }
    
    public T parseBaseObject(JSONObject json) {
        T obj = null;
        if (json != null) {
            try {
                obj = clazz.newInstance();
                
                // optString yields an empty string for a missing key, so name and id are never
                // null here.
                obj.setName(json.optString("name"));
                obj.setId(json.optString("id"));
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }
    
    public List<T> parseBaseObjects(String jsonStr, PageInfo pageInfo) {
        // Returns null, not an empty list, when the string is empty, "rows" is absent or empty, or
        // parsing fails; a non-object row reaches parseBaseObject as null and adds a null entry.
        List<T> objs = null;
        try {
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject json = NBSJSONObjectInstrumentation.init(jsonStr);
                JSONArray areaJsons = json.optJSONArray("rows");
                if (areaJsons != null && areaJsons.length() > 0) {
                    objs = new ArrayList<T>();
                    for (int i = 0; i < areaJsons.length(); i++) {
                        objs.add(parseBaseObject(areaJsons.optJSONObject(i)));
                    }
                }
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return objs;
    }
}
