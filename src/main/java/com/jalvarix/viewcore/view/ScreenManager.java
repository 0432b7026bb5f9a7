/*
 * Keeps a stack of screens whose top one is shown in the root view. popScreen pauses and removes
 * the top screen and releases its view. showTop then swaps the new top's view into the root view,
 * attaching it when inactive, and resumes that screen.
 */
package com.jalvarix.viewcore.view;

import java.util.Stack;

public class ScreenManager {
	private GLRootView rootView;
	private Stack<Screen> screens = new Stack<Screen>();
	private TexturedView currentScreen;

	public void setRootView(GLRootView rootView) {
		this.rootView = rootView;
	}
	
	public void pauseTop() {
		if (screens.size() != 0) {
			Screen top = screens.lastElement();
			if (top != null) 
				top.pause();
		}
	}

	public void resumeTop() {
		if (screens.size() != 0) {
			Screen top = screens.lastElement();
			if (top != null)
				top.resume();
		}
	}
	
	private void showTop() {
		if (screens.size() != 0) {
			Screen top = screens.lastElement();
			if (top != null) {
				TexturedView view = top.takeView(null);
				// A top view that is already current is neither re-added nor resumed.
				if (view != null && currentScreen != view) {
					if (currentScreen != null)
						rootView.removeView(currentScreen);
					rootView.addView(view, true);
					if (!view.isActive())
						view.attach();
					currentScreen = view;	
					resumeTop();
				}
			}
		}
	}

	public void popScreen() {
		// the last remaining screen is never popped
		if (screens.size() > 1) {
			pauseTop();
			Screen current = screens.lastElement();
			screens.pop();
			current.takeView(null).release();
			showTop();
		}
	}
	
}
