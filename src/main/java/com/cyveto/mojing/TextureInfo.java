/*
 * Holds one texture's GL id, size, layer and index, as returned by MojingSDK.getTextureInfo.
 */
package com.cyveto.mojing;

public class TextureInfo {
    public int textureId;
    public int layer;
    public int width;
    public int height;
    public int index;
}
