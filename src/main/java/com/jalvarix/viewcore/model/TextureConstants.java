package com.jalvarix.viewcore.model;

/** Which half of a stereo frame a texture shows. */
public class TextureConstants {
    public enum TextureType {
        TEXTURE_TYPE_ALL, TEXTURE_TYPE_LEFT, TEXTURE_TYPE_RIGHT
    }
}
