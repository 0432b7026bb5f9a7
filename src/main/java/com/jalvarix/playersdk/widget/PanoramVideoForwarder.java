/*
 * Relays each MediaViewListener callback from the panoramic video view to its owner's
 * playerListener. The listener is read at the moment of each event, so one set or cleared later
 * takes effect from the next event on. While the listener is null, events are dropped.
 */
package com.jalvarix.playersdk.widget;

import com.jalvarix.viewcore.listener.MediaViewListener;
import com.jalvarix.viewcore.view.TextureBaseView;

class PanoramVideoForwarder implements MediaViewListener {

    /**
     * Fixed at construction; each forwarder serves exactly one view and keeps a reference to it.
     */
    final PanoramVideoPlayerView owner;

    PanoramVideoForwarder(PanoramVideoPlayerView view) {
        owner = view;
    }

    @Override
    public void onSizeChanged(TextureBaseView p, int width, int height) {
        if (owner.playerListener != null) {
            owner.playerListener.onSizeChanged(p, width, height);
        }
    }

    @Override
    public boolean onGesture(TextureBaseView p, int gesture, int userdata) {
        if (owner.playerListener != null) {
            owner.playerListener.onGesture(p, gesture, userdata);
        }

        // Returns false whatever the client listener did, so the gesture is never reported back as
        // handled.
        return false;
    }

    @Override
    public void onMessage(TextureBaseView p, String str) {
        if (owner.playerListener != null) {
            owner.playerListener.onMessage(p, str);
        }
    }

    @Override
    public void onOpen(TextureBaseView p) {
        if (owner.playerListener != null) {
            owner.playerListener.onOpen(p);
        }
    }

    @Override
    public void onClose(TextureBaseView p) {
        if (owner.playerListener != null) {
            owner.playerListener.onClose(p);
        }
    }

    @Override
    public boolean onCommand(TextureBaseView p, int cmd, Object ev) {
        if (owner.playerListener != null) {
            owner.playerListener.onCommand(p, cmd, ev);
        }

        // As with gestures, the listener's result is discarded and false is returned.
        return false;
    }

    @Override
    public void onPause(TextureBaseView p) {
        if (owner.playerListener != null) {
            owner.playerListener.onPause(p);
        }
    }

    @Override
    public void onStatusChanged(TextureBaseView p, int old) {
        if (owner.playerListener != null) {
            owner.playerListener.onStatusChanged(p, old);
        }
    }
}
