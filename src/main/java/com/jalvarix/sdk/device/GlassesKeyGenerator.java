package com.jalvarix.sdk.device;

import android.content.Context;

import com.jalvarix.sdk.glasses.GlassesItem;

import java.util.ArrayList;
import java.util.List;

/** The VR glasses the SDK knows: each a mode key (GLASSES_MODE_TYPE_n) with its glasses id and names. */
public class GlassesKeyGenerator {
    public static final String GLASSES_MODE_TYPE_0 = "glasses_mode_0";
    public static final String GLASSES_MODE_TYPE_1 = "glasses_mode_1";
    public static final String GLASSES_MODE_TYPE_2 = "glasses_mode_2";
    public static final String GLASSES_MODE_TYPE_3 = "glasses_mode_3";
    private static GlassesKeyGenerator instance;
    private final List<GlassesItem> glasses = new ArrayList<GlassesItem>();

    private GlassesKeyGenerator() {
        add(GLASSES_MODE_TYPE_0, "1", "\u9b54\u955cVR box");
        add(GLASSES_MODE_TYPE_1, "2", "\u9b54\u955cMoke");
        add(GLASSES_MODE_TYPE_2, "3", "\u9b54\u955c4");
        add(GLASSES_MODE_TYPE_3, "4", "\u9b54\u955c5");
    }

    private void add(String key, String id, String name) {
        GlassesItem item = new GlassesItem();
        item.setGlassesKey(key);
        item.setGlassesId(id);
        item.setCategory("mojing");
        item.setProductName(name);
        item.setGlassesName(name);
        item.setDisplayName(name);
        glasses.add(item);
    }

    public static GlassesKeyGenerator getInstance(Context context) {
        if (instance == null) {
            instance = new GlassesKeyGenerator();
        }
        return instance;
    }

    /** The mode key of the glasses with these ids; "" when none has them. */
    public String generateKey(String glassesIds) {
        for (GlassesItem item : glasses) {
            if (item.getGlassesId().equals(glassesIds)) {
                return item.getGlassesKey();
            }
        }
        return "";
    }

    public String getDefaultKey() {
        return GLASSES_MODE_TYPE_0;
    }

    public String getGlassesIdsByMode(String mode) {
        GlassesItem item = getGlassesItem(mode);
        return item == null ? "" : item.getGlassesId();
    }

    public GlassesItem getGlassesItem(String mode) {
        for (GlassesItem item : glasses) {
            if (item.getGlassesKey().equals(mode)) {
                return item;
            }
        }
        return null;
    }

    public List<GlassesItem> getGlassesList() {
        return glasses;
    }
}
