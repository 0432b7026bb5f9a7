package com.jalvarix.viewcore.render.region;

/** Where a child sits inside its container. */
public enum RegionSource {
    DEFAULT, LEFT, TOP, RIGHT, RIGHT_TOP, BOTTOM, RIGHT_BOTTOM, CENTER, CENTER_HORIZONTAL, CENTER_VERTICAL
}
