/*
 * A layout container whose prepare and draw only defer to LayoutContainer.
 */
package com.jalvarix.viewcore.view;

public class PlainView extends LayoutContainer{
	@Override
	public void prepare() {
		super.prepare();
	}

	@Override
	public void draw(boolean arg0) {
		super.draw(arg0);
	}
}
