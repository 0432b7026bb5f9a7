/*
 * Callback for a textured view gaining or losing focus, given the new focus state.
 */
package com.jalvarix.viewcore.listener;

import com.jalvarix.viewcore.view.TexturedView;

public interface FocusListener {
    void onFocusChanged(TexturedView texturedView, boolean hasFocus);
}
