/*
 * Looks up resource IDs by name at run time with Resources.getIdentifier, one helper per resource
 * type, always in the calling context's own package. Each helper returns 0 when no resource of
 * that name and type exists, so library code can find layouts, views, strings, drawables and
 * animations without compile-time R references.
 */
package com.mj.sdk.playsdk.util;

import android.content.Context;

public class ResourceIds {

    public static int getLayoutId(Context context, String layout) {
        return context.getResources().getIdentifier(layout, "layout", context.getPackageName());
    }

    public static int getViewId(Context context, String id) {
        return context.getResources().getIdentifier(id, "id", context.getPackageName());
    }

    public static int getStringId(Context context, String id) {
        return context.getResources().getIdentifier(id, "string", context.getPackageName());
    }

    public static int getDrawableId(Context context, String id) {
        return context.getResources().getIdentifier(id, "drawable", context.getPackageName());
    }

    public static int getAnimId(Context context, String id) {
        return context.getResources().getIdentifier(id, "anim", context.getPackageName());
    }

}
