package com.pelrelia.android.analytics;

public final class R {

    public static final class style {
        public static final int SingleInstanceThem = 0x7f0b00e8;

        public style() {
        }
    }

}
