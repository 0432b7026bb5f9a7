/*
 * Callbacks for key down, key up and long press on a textured view, each given the key code and
 * returning a boolean.
 */
package com.jalvarix.viewcore.listener;

import com.jalvarix.viewcore.view.TexturedView;

public interface KeyEventListener {
    boolean onKeyDown(TexturedView view, int keyCode);

    boolean onKeyUp(TexturedView view, int keyCode);

    boolean onKeyLongPress(TexturedView view, int keyCode);
}
