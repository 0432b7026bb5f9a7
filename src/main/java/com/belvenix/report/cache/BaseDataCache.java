/*
 * Holds the four shared lists of base data (areas, categories, content types and event types) in
 * static fields visible to the whole process. Each setter replaces one list and each getter
 * returns whatever was last stored, so the data must be set before anything reads it.
 */
package com.belvenix.report.cache;

import com.belvenix.report.models.Area;
import com.belvenix.report.models.Category;
import com.belvenix.report.models.ContentType;
import com.belvenix.report.models.EventType;

import java.util.List;

/**
 * 基础数据缓存<br/>
 */
public class BaseDataCache {
    /**
     * All four lists stay null until their setter runs, so a getter called earlier returns null
     * rather than an empty list.
     */
    private static List<Area> areas;
    private static List<Category> categories;
    private static List<ContentType> contentTypes;
    private static List<EventType> eventTypes;

    public static List<Area> getAreas() {
        return areas;
    }

    public static List<Category> getCategories() {
        return categories;
    }

    public static List<ContentType> getContentTypes() {
        return contentTypes;
    }

    public static List<EventType> getEventTypes() {
        return eventTypes;
    }

    public static void setAreas(List<Area> areas) {
        BaseDataCache.areas = areas;
    }

    public static void setCategories(List<Category> categories) {
        BaseDataCache.categories = categories;
    }

    public static void setContentTypes(List<ContentType> contentTypes) {
        BaseDataCache.contentTypes = contentTypes;
    }

    public static void setEventTypes(List<EventType> eventTypes) {
        BaseDataCache.eventTypes = eventTypes;
    }
}
