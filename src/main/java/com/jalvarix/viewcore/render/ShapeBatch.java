package com.jalvarix.viewcore.render;

/** Draws a textured quad. */
public class ShapeBatch extends SpriteBatch {
    private static ShapeBatch instance;

    public static ShapeBatch getInstance() {
        if (instance == null) {
            instance = new ShapeBatch();
        }
        return instance;
    }

    @Override
    protected boolean textured() {
        return true;
    }
}
