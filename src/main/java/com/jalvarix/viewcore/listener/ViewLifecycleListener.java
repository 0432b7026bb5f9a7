/*
 * Notifications for layout, for a resize to a new width and height, and for show and hide.
 */
package com.jalvarix.viewcore.listener;

public interface ViewLifecycleListener {
    void onLayout();

    void onResize(int w, int h);

    void onShow();

    void onHide();
}
