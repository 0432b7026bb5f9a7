package com.jalvarix.viewcore.util;

import com.jalvarix.viewcore.view.TexturedView;

import java.util.ArrayList;

/** Focus movement among a container's children, the hover-click switch and head angles. */
public class Config {
    /** Looking at a clickable view long enough clicks it. */
    public static boolean hoverClickEnabled = true;

    private TexturedView focused;

    /**
     * Moves the focus from {@code from} (or from nothing) to the previous child for directions 0 and 2
     * (left, up) or the next one for 1 and 3 (right, down); false when there is none.
     */
    public boolean moveFocus(int direction, TexturedView from, ArrayList<TexturedView> children) {
        if (children == null || children.isEmpty()) {
            return false;
        }
        int index = from == null ? -1 : children.indexOf(from);
        int next = from == null ? (direction == 0 || direction == 2 ? children.size() - 1 : 0)
                : index + (direction == 0 || direction == 2 ? -1 : 1);
        if (next < 0 || next >= children.size()) {
            return false;
        }
        if (from != null) {
            from.setActive(4, false);
        }
        setFocus(children.get(next));
        children.get(next).setActive(4, true);
        return true;
    }

    public void setFocus(TexturedView view) {
        focused = view;
    }

    /** Yaw, pitch and roll (radians) of a 4x4 head view matrix, written from {@code offset}. */
    public static void getEulerAngles(float[] headView, float[] out, int offset) {
        float pitch = (float) Math.asin(Math.max(-1f, Math.min(1f, headView[6])));
        float yaw, roll;
        if (Math.sqrt(1.0f - headView[6] * headView[6]) >= 0.01f) {
            yaw = (float) Math.atan2(-headView[2], headView[10]);
            roll = (float) Math.atan2(-headView[4], headView[5]);
        } else {
            yaw = 0f;
            roll = (float) Math.atan2(headView[1], headView[0]);
        }
        out[offset] = -yaw;
        out[offset + 1] = -pitch;
        out[offset + 2] = -roll;
    }
}
