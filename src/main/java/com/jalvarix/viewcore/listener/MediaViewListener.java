/*
 * Media event callbacks for a TextureBaseView host: open, close, pause, status changes, text
 * messages and size changes, plus command and gesture callbacks that return a boolean.
 */
package com.jalvarix.viewcore.listener;

import com.jalvarix.viewcore.view.TextureBaseView;

public interface MediaViewListener {

    void onOpen(TextureBaseView player);

    void onStatusChanged(TextureBaseView view, int arg);

    void onMessage(TextureBaseView view, String message);

    boolean onCommand(TextureBaseView player, int command, Object data);

    void onSizeChanged(TextureBaseView view, int w, int h);

    void onClose(TextureBaseView player);

    boolean onGesture(TextureBaseView player, int index, int state);

    void onPause(TextureBaseView view);
}
