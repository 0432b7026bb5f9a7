/*
 * Casts the result of findViewById to the caller's View type, so a wrong type fails at the call
 * site.
 */
package com.belvenix.util;

import android.view.View;

public class ViewUtils2 {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }

}
