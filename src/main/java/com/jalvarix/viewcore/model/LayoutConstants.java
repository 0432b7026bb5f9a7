package com.jalvarix.viewcore.model;

/** Layout values of the containers. */
public class LayoutConstants {
    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    /** The regions of render.region.RegionSource, under the layout's name. */
    public static final class RegionSource {
        public static final com.jalvarix.viewcore.render.region.RegionSource DEFAULT = com.jalvarix.viewcore.render.region.RegionSource.DEFAULT;
        public static final com.jalvarix.viewcore.render.region.RegionSource LEFT = com.jalvarix.viewcore.render.region.RegionSource.LEFT;
        public static final com.jalvarix.viewcore.render.region.RegionSource TOP = com.jalvarix.viewcore.render.region.RegionSource.TOP;
        public static final com.jalvarix.viewcore.render.region.RegionSource RIGHT = com.jalvarix.viewcore.render.region.RegionSource.RIGHT;
        public static final com.jalvarix.viewcore.render.region.RegionSource RIGHT_TOP = com.jalvarix.viewcore.render.region.RegionSource.RIGHT_TOP;
        public static final com.jalvarix.viewcore.render.region.RegionSource BOTTOM = com.jalvarix.viewcore.render.region.RegionSource.BOTTOM;
        public static final com.jalvarix.viewcore.render.region.RegionSource RIGHT_BOTTOM = com.jalvarix.viewcore.render.region.RegionSource.RIGHT_BOTTOM;
        public static final com.jalvarix.viewcore.render.region.RegionSource CENTER = com.jalvarix.viewcore.render.region.RegionSource.CENTER;
        public static final com.jalvarix.viewcore.render.region.RegionSource CENTER_HORIZONTAL = com.jalvarix.viewcore.render.region.RegionSource.CENTER_HORIZONTAL;
        public static final com.jalvarix.viewcore.render.region.RegionSource CENTER_VERTICAL = com.jalvarix.viewcore.render.region.RegionSource.CENTER_VERTICAL;
    }
}
