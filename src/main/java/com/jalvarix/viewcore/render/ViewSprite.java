package com.jalvarix.viewcore.render;

/** One drawable part of a view: type 0 a colour frame, 1 a texture, 2 a text texture. */
public class ViewSprite {
    private final int type;
    private int textureId = -1;
    private ViewFrame frame;
    private float width, height, alpha = 1f, mask = 1f, scaleX = 1f, scaleY = 1f;
    protected String text;

    public ViewSprite(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getTextureId() {
        return textureId;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public ViewFrame getFrame() {
        return frame;
    }

    public void setFrame(ViewFrame frame) {
        this.frame = frame;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setMask(float mask) {
        this.mask = mask;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    protected void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
    }

    /** Left, top, right and bottom of the sprite around its centre. */
    public float[] getBounds() {
        return new float[] {-width / 2, height / 2, width / 2, -height / 2};
    }

    public String getText() {
        return text;
    }
}
