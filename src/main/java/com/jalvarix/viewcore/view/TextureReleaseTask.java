/*
 * Deletes the TextureSprite's texture and resets textureId to -1, which makes draw() return early
 * and release() do nothing.
 */
package com.jalvarix.viewcore.view;

import com.jalvarix.viewcore.util.TextureUtil;

class TextureReleaseTask implements Runnable {
	
	final TextureSprite sprite;
	
	TextureReleaseTask(TextureSprite sprite) {
		this.sprite = sprite;
	}
	
	@Override
	public void run() {
		TextureUtil.deleteTexture(sprite.textureId);
		sprite.textureId = -1;
	}
};
