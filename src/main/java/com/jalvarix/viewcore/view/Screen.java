package com.jalvarix.viewcore.view;

/** One screen of the ScreenManager's stack: its view, shown while the screen is on top. */
public abstract class Screen {
    public abstract TexturedView takeView(Object args);

    public void pause() {
    }

    public void resume() {
    }
}
