package com.jalvarix.viewcore.model;

/** A colour frame from its red, green and blue parts. */
public class ViewFrame extends com.jalvarix.viewcore.render.ViewFrame {
    public ViewFrame(float r, float g, float b) {
        red = r;
        green = g;
        blue = b;
    }
}
