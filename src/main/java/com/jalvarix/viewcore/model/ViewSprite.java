package com.jalvarix.viewcore.model;

/** A sprite whose texture shows the whole frame or one half of a side-by-side stereo frame. */
public class ViewSprite extends com.jalvarix.viewcore.render.ViewSprite {
    private TextureConstants.TextureType textureType = TextureConstants.TextureType.TEXTURE_TYPE_ALL;

    public ViewSprite(int type) {
        super(type);
    }

    public void setTextureType(TextureConstants.TextureType textureType) {
        this.textureType = textureType;
    }

    public TextureConstants.TextureType getTextureType() {
        return textureType;
    }

    public void setUniformScale(float scale) {
        setScale(scale, scale);
    }

    public void setTexture(int textureId) {
        setTextureId(textureId);
    }
}
