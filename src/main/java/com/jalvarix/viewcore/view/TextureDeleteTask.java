/*
 * Carries a texture id captured when the task is queued, so the deletion still targets that id
 * after the sprite's own id is reset to -1.
 */
package com.jalvarix.viewcore.view;

class TextureDeleteTask implements Runnable{
    final TexturedView owner;
    final int textureId;

    TextureDeleteTask(TexturedView owner, int textureId) {
        this.owner = owner;
        this.textureId = textureId;
    }

    @Override
    public void run() {
        com.jalvarix.viewcore.util.TextureUtil.deleteTexture(textureId);
    }
}
