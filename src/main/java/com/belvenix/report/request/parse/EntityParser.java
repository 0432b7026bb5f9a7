/*
 * Builds a list of named entities of one runtime class from the rows array of a JSON body, setting
 * only the name and the id of each.
 */
package com.belvenix.report.request.parse;

import com.belvenix.report.model.NamedEntity;
import com.belvenix.report.model.Paging;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntityParser<T extends NamedEntity> {

    private Class<T> entityClass;

    public EntityParser(Class entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Returns null when the body isn't valid JSON and an empty list when rows is missing. A row
     * that isn't an object, or whose class can't be instantiated, becomes a null element, so the
     * size still matches rows.
     */
    public List<T> parseList(String response, Paging paging) {
        List<T> entities = null;
        try {
            JSONObject jo = NBSJSONObjectInstrumentation.init(response);
            JSONArray ja = jo.optJSONArray("rows");
            entities = new ArrayList<>();
            for (int i = 0; ja != null && i < ja.length(); i++) {
                JSONObject child = ja.optJSONObject(i);
                T one = parseEntity(child);
                entities.add(one);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entities;
    }

    public T parseEntity(JSONObject object) {
        T entity = null;
        if (object != null) {
            try {
                // Needs an accessible no-argument constructor; otherwise the error is printed and
                // null is returned.
                entity = entityClass.newInstance();
                // Missing keys become empty strings rather than null.
                entity.setName(object.optString("name"));
                entity.setId(object.optString("id"));
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return entity;
    }
}
