/*
 * Builds, once when the class loads, an int table indexed by SendStrategy ordinal that gives each
 * of seven strategies a fixed number from 1 to 7.
 */
package com.tencent.stat;

// Maps send strategy ordinals to switch case indices
class SendStrategyMap {
    /**
     * Sized from values().length, so any slot not assigned below keeps the default 0.
     */
    static final int[] $SwitchMap$com$tencent$stat$SendStrategy = new int[SendStrategy.values().length];

    static {
        try {
            // Each assignment is wrapped separately so a NoSuchFieldError for one constant leaves
            // only that slot at 0 while the rest are still filled.
            $SwitchMap$com$tencent$stat$SendStrategy[SendStrategy.INSTANT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$tencent$stat$SendStrategy[SendStrategy.ONLY_WIFI.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$tencent$stat$SendStrategy[SendStrategy.APP_LAUNCH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$tencent$stat$SendStrategy[SendStrategy.DEVELOPER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$tencent$stat$SendStrategy[SendStrategy.BATCH.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$tencent$stat$SendStrategy[SendStrategy.PERIOD.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$tencent$stat$SendStrategy[SendStrategy.ONLY_WIFI_NO_CACHE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
