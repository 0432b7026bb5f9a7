/*
 * Container whose children applyLayout stacks along its orientation; setPadding shifts existing
 * children by the padding difference before storing the new padding.
 */
package com.jalvarix.viewcore.view;

import com.jalvarix.viewcore.model.LayoutConstants.Orientation;

public class LinearContainer extends LayoutContainer {
	private Orientation orientation;
	
	@Override
	public void setPadding(float left, float top, float right, float bottom) {
		if (children2 != null)
			for(TexturedView ch : children2)
				layoutInBounds(ch, left, top, right, bottom);
		
		super.setPadding(left, top, right, bottom);
	}

	public Orientation getOrientation() {
		return orientation;
	}
}
