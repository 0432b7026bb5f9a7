package com.jalvarix.viewcore.render;

/** Draws a quad textured with rendered text. */
public class TextBatch extends ShapeBatch {
    private static TextBatch instance;
    private String text;

    public static TextBatch getInstance() {
        if (instance == null) {
            instance = new TextBatch();
        }
        return instance;
    }

    public void setText(String text) {
        this.text = text;
    }
}
