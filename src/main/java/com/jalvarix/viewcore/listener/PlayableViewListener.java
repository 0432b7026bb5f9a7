/*
 * Media event callbacks keyed to VideoTextureView: open, status, message, gesture, command, close
 * and pause, with a scroll-distance callback where the other set has size changes.
 */
package com.jalvarix.viewcore.listener;

import com.jalvarix.viewcore.view.VideoTextureView;

public interface PlayableViewListener {
    void onOpen(VideoTextureView player);

    void onStatusChanged(VideoTextureView view, int status);

    void onMessage(VideoTextureView view, String message);

    boolean onGesture(VideoTextureView view, int index, int state);

    boolean onCommand(VideoTextureView view, int command, Object data);

    void onClose(VideoTextureView view);

    void onScroll(VideoTextureView view, int distanceX, int distanceY);

    void onPause(VideoTextureView view);
}
