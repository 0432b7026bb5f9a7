/*
 * Relays each PlayableViewListener callback from the SimpleVideoView to the owning SystemPlayer's
 * playerListener. The listener is read on every call, so it can be replaced or cleared at any
 * time. While it is null, events are dropped.
 */
package com.jalvarix.playersdk.widget;

import com.jalvarix.viewcore.listener.PlayableViewListener;
import com.jalvarix.viewcore.view.VideoTextureView;

class SystemPlayerForwarder implements PlayableViewListener {
    /**
     * Fixed at construction; the forwarder keeps a reference to the player that created it.
     */
    final SystemPlayer owner;

    SystemPlayerForwarder(SystemPlayer p) {
        owner = p;
    }

    @Override
    public void onOpen(VideoTextureView p) {
        if (owner.playerListener != null) {
            owner.playerListener.onOpen(p);
        }
    }

    @Override
    public boolean onCommand(VideoTextureView p, int cmd, Object ev) {
        if (owner.playerListener != null) {
            owner.playerListener.onCommand(p, cmd, ev);
        }

        // The client listener's return value is ignored, and false is always returned.
        return false;
    }

    @Override
    public void onStatusChanged(VideoTextureView p, int old) {
        if (owner.playerListener != null) {
            owner.playerListener.onStatusChanged(p, old);
        }
    }

    @Override
    public void onClose(VideoTextureView p) {
        if (owner.playerListener != null) {
            owner.playerListener.onClose(p);
        }
    }

    @Override
    public void onPause(VideoTextureView p) {
        if (owner.playerListener != null) {
            owner.playerListener.onPause(p);
        }
    }

    @Override
    public boolean onGesture(VideoTextureView p, int gesture, int userdata) {
        if (owner.playerListener != null) {
            owner.playerListener.onGesture(p, gesture, userdata);
        }

        // Gestures, too, are always reported as unhandled, whatever the listener does.
        return false;
    }

    @Override
    public void onScroll(VideoTextureView p, int progress, int delta) {
        if (owner.playerListener != null) {
            owner.playerListener.onScroll(p, progress, delta);
        }
    }

    @Override
    public void onMessage(VideoTextureView p, String str) {
        if (owner.playerListener != null) {
            owner.playerListener.onMessage(p, str);
        }
    }
}
