// Stand-in for the Baidu player's native core: the media facts its probe fills in (no probe runs without the native library).
package com.baidu.cyberplayer.core;

import android.graphics.Bitmap;

public class CBMetaData {
    public int[] getSupportedBitrateKb() { return null; }
    public String[] getSupportedResolution() { return null; }
    public int getABitRateKb() { return 0; }
    public int getVBitRateKb() { return 0; }
    public int getTotBitRateKb() { return 0; }
    public int getChannels() { return 0; }
    public int getSampleRate() { return 0; }
    public int getDurationUs() { return 0; }
    public int getFileSizeKb() { return 0; }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public float getFrameRate() { return 0; }
    public String getAcodecName() { return null; }
    public String getVcodecName() { return null; }
    public String getExtension() { return null; }
    public String getLongName() { return null; }
    public String getTitle() { return null; }
    public Bitmap getBitmap() { return null; }
}
