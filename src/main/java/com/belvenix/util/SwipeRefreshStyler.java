/*
 * Sets the four colors a SwipeRefreshLayout spinner cycles through, alternating two app color
 * resources with the framework light orange and light blue.
 */
package com.belvenix.util;

import android.support.v4.widget.SwipeRefreshLayout;

import com.belvenix.shakeshake.R;

public class SwipeRefreshStyler {

    public static void applyRefreshColors(SwipeRefreshLayout swipe) {
        swipe.setColorSchemeResources(R.color.main_dress_color,
                android.R.color.holo_orange_light, R.color.theme_color,
                android.R.color.holo_blue_light);
    }

}
