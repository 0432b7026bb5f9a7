/*
 * Deletes the sprite's texture, then sets textureId to -1, so the sprite's draw() skips it and
 * release() queues nothing more.
 */
package com.jalvarix.viewcore.view;

import com.jalvarix.viewcore.util.TextureUtil;

class ExternalTextureReleaseTask implements Runnable {

	final ExternalTextureSprite sprite;

	ExternalTextureReleaseTask(ExternalTextureSprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void run() {
		TextureUtil.deleteTexture(sprite.textureId);
		sprite.textureId = -1;
	}
};
