/*
 * Base drawable view in a GL scene. Geometry is kept in screen units (offset, margin, size,
 * padding); whenever margins or padding change, it is turned into a world-space translation and
 * sprite sizes. Content is an ordered list of ViewSprites: a frame sprite at index 0, built on
 * prepare from a ViewFrame colour or from a raw resource or bitmap texture, followed by any added
 * sprites. Each sprite is drawn with a small z step. draw also advances queued animations,
 * activation starts a timer-driven hover loop, and textures are freed by handing TextureDeleteTask
 * objects to the root view's a.
 */
package com.jalvarix.viewcore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.Matrix;
import android.view.animation.AnimationUtils;

import com.jalvarix.viewcore.util.TextureUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class TexturedView extends SpriteBase {

	/**
	 * Returned by getContext and used by rebuildFrame to open raw resources.
	 */
	private Context context3;

	public TexturedView(Context context){
		super(context);
		this.context3 = context;
	}

	/**
	 * The root view receives texture-deletion tasks and loop events; while it is unset, no
	 * deletions are queued and the hover loop cancels itself on its next tick.
	 */
	public void setRootView(GLRootView rootView) {
		this.rootView = rootView;
	}

	@Override
	protected Context getContext() {
		return context3;
	}

	/**
	 * Holds the draw order: index 0 is the frame sprite when one exists, and later entries are
	 * drawn at slightly higher z.
	 */
	private List<com.jalvarix.viewcore.render.ViewSprite> children = new ArrayList<com.jalvarix.viewcore.render.ViewSprite>();
    private LayoutContainer parent;
    private boolean focused = false;
    /**
     * active, attached, inputListener and the loop fields are read directly by LoopTimerTask and
     * LoopEndRunnable.
     */
    boolean active = false;
    private boolean clickable = false;
    private boolean enabled = true;
    boolean attached = false;
    private float offsetX = 0f;
    private float offsetY = 0f;
    private float marginLeft = 0f, marginTop = 0f;
    private float width = 0f, height = 0f, depth = com.jalvarix.viewcore.render.DeviceConfig.getDefaultDepth();
    private float translateX = 0f, translateY = 0f;
    private float paddingLeft = 0f, paddingTop = 0f, paddingRight = 0f, paddingBottom = 0f;
    private float rawAnimOffsetX = 0f, rawAnimOffsetZ = 0f, rawAnimOffsetY = 0f, rawRotationPitch = 0f;
    private float scaleX = 1f, scaleY = 1f;
    private float animOffsetX = 0f, animOffsetY = 0f, animOffsetZ = 0f, rotationPitch = 0f, rotationYaw = 0f, rotationRoll = 0f;
    private int alphaMode = 0;
    private int rotationStep = 0;
    private float shearX = 0, shearY = 0, skewX = 0, hitLeft = 0, hitTop = 0;
    private boolean clipping = false;
    private float rotationY = 0f;
    private com.jalvarix.viewcore.listener.FocusListener eventListener;
    private float rotationZ = 0f;
    private float opacity = 0f;
    private boolean useSmoothing = false;
    private int resourceId;
    private Bitmap bitmap;
    private com.jalvarix.viewcore.render.ViewFrame frame;
    private com.jalvarix.viewcore.render.ViewSprite frameSprite;
    com.jalvarix.viewcore.listener.KeyEventListener inputListener;
    private com.jalvarix.viewcore.render.region.RegionSource region;
    private String text = "";
    private Timer loopTimer;
    LoopCallback loopCallback;
    /**
     * Milliseconds of hover before onLoopStart, followed by loopPause milliseconds more before
     * onLoopEnd; the loop task adds 20 per tick.
     */
    int loopDuration = 1500;
    int loopPause = 2500;
    boolean looping = false;
    boolean loopStarted = false;
    /**
     * Multiplies depth when draw computes the first sprite's z.
     */
    private static float BASE_SCALE = 1f;
    private ArrayList<com.jalvarix.viewcore.animation.Animation2> animations = new ArrayList<com.jalvarix.viewcore.animation.Animation2> ();

    public boolean isFocused() {
        return focused;
    }

    public boolean isActive() {
        return active;
    }

    public LayoutContainer getParent() {
        return parent;
    }

    /**
     * Searches depth-first through nested LayoutContainers; returns false when sender is null or
     * when this view is not a container.
     */
    public boolean hasDescendant(TexturedView sender) {
        if (sender != null && this instanceof LayoutContainer) {
            List<TexturedView> children = ((LayoutContainer)this).getChildren();
            for (TexturedView child : children) {
                if (child == sender)
                    return true;
                else if (child instanceof LayoutContainer) {
                    boolean returnValue = (child.hasDescendant(sender));
                    if (returnValue)
                        return returnValue;
                }
            }
        }

        return false;
    }

    /**
     * Walks up the parent chain; returns false when sender is null or when there is no parent.
     */
    public boolean hasAncestor(TexturedView sender) {
        boolean returnValue = false;

        if (sender != null && getParent() instanceof LayoutContainer) {
            LayoutContainer parent = getParent();
            while (parent != null) {
                if (parent == sender) {
                    returnValue = true;
                    break;
                }
                parent = parent.getParent();
            }
        }

        return returnValue;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    /**
     * Each margin or padding change recomputes the translation and then re-sizes the sprites.
     */
    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
        updateSize();
    }

    public float getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
        updateSize();
    }

    public float getWidth() {
        return width;
    }

    /**
     * Space left for non-frame sprites: width 300 with padding 10 and 20 leaves 270.
     */
    float innerWidth() {
        return width - paddingLeft - paddingRight;
    }

    public float getHeight() {
        return height;
    }

    float innerHeight() {
        return height - paddingTop - paddingBottom;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setPadding(float left, float top, float right, float bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        updateSize();
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public float getPaddingBottom() {
        return paddingBottom;
    }

    /**
     * These getters return the raw* fields; translate writes animOffsetX/Y/Z instead, and those
     * are read by getHitLeft and getAnimOffsetYValue.
     */
    public float getAnimOffsetX() {
        return rawAnimOffsetX;
    }

    public float getAnimOffsetY() {
        return rawAnimOffsetY;
    }

    public float getAnimOffsetZ() {
        return rawAnimOffsetZ;
    }

    public float getRotationPitch() {
        return rawRotationPitch;
    }

    public com.jalvarix.viewcore.render.region.RegionSource getRegion() {
        return region;
    }

    private void updateSize() {
        updateMatrix();
        layoutChildren();
    }

    /**
     * Maps the view centre from screen to world units, with y flipped. Example: screen 1000x500,
     * world 4x2, margin (250, 0) and size 500x250 give x 0.25 and width 0.5, so translateX =
     * (0.25+0.25)*4-2 = 0 and translateY = -((0+0.25)*2-1) = 0.5.
     */
    private void updateMatrix() {
        float w = com.jalvarix.viewcore.render.DeviceConfig.getWorldWidth();
        float h = com.jalvarix.viewcore.render.DeviceConfig.getWorldHeight();
        float swidth = com.jalvarix.viewcore.render.DeviceConfig.getScreenWidth();
        float sheight = com.jalvarix.viewcore.render.DeviceConfig.getScreenHeight();
        float x = (offsetX + marginLeft) / swidth;
        float y = (offsetY + marginTop) / sheight;
        float width = this.width / swidth;
        float height = this.height / sheight;
        this.translateX = (x + (width / 2f)) * w - w / 2f;
        this.translateY = -((y + (height / 2f)) * h - h / 2f);
    }

    /**
     * Width -1 or -2, and height -1, fill the parent's inner size, or the rest of the screen when
     * there is no parent; for example, a parent width of 800 with padding 20 on each side gives
     * 760.
     */
    private void layoutChildren() {
        if (this.width == -1f || this.width == -2f) {
            if (parent != null)
                this.width = parent.innerWidth();
            else
                this.width = com.jalvarix.viewcore.render.DeviceConfig.getScreenWidth() - offsetX - marginLeft;
        }

        if (this.height == -1f) {
            if (parent != null)
                this.height = parent.innerHeight();
            else
                this.height = com.jalvarix.viewcore.render.DeviceConfig.getScreenHeight() - offsetY - marginTop;
        }

        // Height -2 is left unresolved; in that case, and before prepare attaches the view, no
        // sprites are sized.
        if (this.height == -2f || !attached)
            return;

        for (com.jalvarix.viewcore.render.ViewSprite sprite : children) {
            // The frame sprite spans the whole view, while other sprites fit inside the padding.
            if (sprite != frameSprite) {
                placeSprite(sprite, innerWidth(), innerHeight());
            } else {
                placeSprite(sprite, this.width, this.height);
            }
        }
    }

    /**
     * Converts a screen-unit size to world units: world width 4, screen width 1000 and width 500
     * give 2. A null sprite is ignored.
     */
    protected void placeSprite(com.jalvarix.viewcore.render.ViewSprite sprite, float width, float height) {
        float sw = com.jalvarix.viewcore.render.DeviceConfig.getScreenWidth(), sh = com.jalvarix.viewcore.render.DeviceConfig.getScreenHeight(), w = com.jalvarix.viewcore.render.DeviceConfig.getWorldWidth(), h = com.jalvarix.viewcore.render.DeviceConfig.getWorldHeight();
        float rw = w * width / sw, rh = h * height / sh;
        if (sprite != null) {
            sprite.setWidth(rw);
            sprite.setHeight(rh);
        }
    }

    public void setScaleUniform(float scale) {
        setScale(scale, scale);
    }

    /**
     * Rebuilds the scale matrix from identity, so a new scale replaces the old one rather than
     * compounding it; z is scaled by 0.
     */
    public void setScale(float scaleX, float scaleY) {
        float[] currentMatrix = getMatrixStack().getScaleMatrix();
        System.arraycopy(com.jalvarix.viewcore.util.MatrixStack.getIdentity(), 0, currentMatrix, 0, 16);
        Matrix.scaleM(currentMatrix, 0, scaleX, scaleY, 0);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    /**
     * Moves the view by deltas: margins and depth shift, and the deltas themselves are kept in
     * animOffsetX/Y/Z.
     */
    public void translate(float x, float y, float z) {
        this.setMarginLeft(this.getMarginLeft() + x);
        this.setMarginTop(this.getMarginTop() + y);
        this.setDepth(this.getDepth() + z);
        this.animOffsetX = x;
        this.animOffsetY = y;
        this.animOffsetZ = z;
    }

    /**
     * The first positive axis component picks which angle changes, x before y, and anything else
     * goes to roll, so rotate(10, 0, -1, 0) adds 10 to roll. Angles accumulate.
     */
    public void rotate(float angle, float x, float y, float z) {
        if (x > 0) {
            this.rotationPitch += angle;
        } else if (y > 0) {
            this.rotationYaw += angle;
        } else {
            this.rotationRoll += angle;
        }
    }

    public float getDepth() {
        return depth;
    }

    public void setDepth(float depth) {
        this.depth = depth;
    }

    public int getAlphaMode() {
        return alphaMode;
    }

    /**
     * Pushes the new alpha to the frame and to every sprite, replacing their own values.
     */
    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        if (frame != null) {
            frame.setAlpha(alpha);
        }
        for (int i = 0; i < children.size(); i++) {
            children.get(i).setAlpha(alpha);
        }
    }

    /**
     * A new sprite takes the view's current alpha and mask.
     */
    protected void addSprite(com.jalvarix.viewcore.render.ViewSprite sprite) {
        children.add(sprite);
        if (sprite instanceof com.jalvarix.viewcore.render.ViewSprite) {
            sprite.setAlpha(this.getAlpha());
            sprite.setMask(this.getMask());
        }
    }

    /**
     * Texture deletion is queued only for textured sprites (type 1) with an id above -1, and only
     * when a root view is set.
     */
    protected void removeSprite(com.jalvarix.viewcore.render.ViewSprite sprite) {
        children.remove(sprite);
        if (sprite.getType() == 1 && sprite.getTextureId() > -1 && getRootView() != null)
            getRootView().a(new TextureDeleteTask(this, sprite.getTextureId()));
    }

    /**
     * A different frame drops any resource or bitmap source, so rebuildFrame makes a colour
     * sprite. The frame's alpha is multiplied by the view's, so 0.5 by 0.8 gives 0.4. Setting the
     * same frame again does nothing, and null clears it.
     */
    public void setFrame(com.jalvarix.viewcore.render.ViewFrame frame) {
        if (frame == null) {
            clearFrame();
        } else if (this.frame != frame) {
            this.frame = frame;
            this.frame.setAlpha(frame.getAlpha() * this.getAlpha());
            this.resourceId = 0;
            this.bitmap = null;
            rebuildFrame();
        }
    }

    /**
     * Queues deletion of the frame texture if it is textured, then forgets every frame source.
     */
    private void clearFrame() {
        if (frameSprite != null) {
            if (frameSprite.getType() == 1 && frameSprite.getTextureId() > -1 && getRootView() != null)
                getRootView().a(new TextureDeleteTask(this, frameSprite.getTextureId()));
            children.remove(frameSprite);
            frameSprite = null;
        }
        this.bitmap = null;
        this.resourceId = 0;
        frame = null;
    }

    /**
     * Does nothing before prepare. Otherwise it replaces the frame sprite: first a colour sprite
     * from frame, then, if a resource id or bitmap yields a texture, a type 1 sprite that takes
     * its place. The result goes to index 0 so it is drawn first.
     */
    private void rebuildFrame() {
        if (!attached)
            return;
        if (frameSprite != null) {
            if (frameSprite.getType() == 1 && frameSprite.getTextureId() > -1 && getRootView() != null)
                getRootView().a(new TextureDeleteTask(this, frameSprite.getTextureId()));
            children.remove(frameSprite);
            frameSprite = null;
        }
        if (frame != null) {
            frameSprite = new com.jalvarix.viewcore.render.ViewSprite(0);
            frameSprite.setFrame(frame);
            placeSprite(frameSprite, width, height);
        }
        Bitmap bitmapToUse = null;
        boolean shouldRecycle = true;
        // A decoded resource is passed to createTexture with recycle set to true, while a supplied
        // bitmap is passed with false.
        if (resourceId != 0) {
            InputStream inputStream = getContext().getResources().openRawResource(resourceId);
            try {
                bitmapToUse = NBSBitmapFactoryInstrumentation.decodeStream(inputStream);
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (bitmap != null) {
            bitmapToUse = bitmap;
            shouldRecycle = false;
        }
        int textureId = -1;
        if (bitmapToUse != null) {
            // TextureUtil.smoothing is a static shared by all callers, so it is set just before
            // each texture creation.
            TextureUtil.smoothing = isSmoothing();
            textureId = TextureUtil.createTexture(getContext(), bitmapToUse, shouldRecycle);
        }
        if (textureId > -1) {
            frameSprite = new com.jalvarix.viewcore.render.ViewSprite(1);
            frameSprite.setTextureId(textureId);
            placeSprite(frameSprite, width, height);
        }
        if (frameSprite != null) {
            frameSprite.setMask(this.getMask());
            children.add(0, frameSprite);
        }
    }

    /**
     * Marks the view attached, which draw, layoutChildren and rebuildFrame require, and then
     * builds the frame.
     */
    @Override
    public void prepare() {
        attached = true;
        rebuildFrame();
    }

    @Override
    public void draw(boolean vrMode) {
        // Nothing is drawn while the view is hidden or not attached.
        if (!isVisible() || !attached)
            return;
        com.jalvarix.viewcore.util.MatrixStack matrix = this.getMatrixStack();
        float[] currentMatrix = matrix.getModelMatrix();
        matrix.pushMatrix();
        applyEyeOffset(matrix.getViewMatrix(), vrMode);
        Matrix.translateM(matrix.getViewMatrix(), 0, 0f, 0f, rotationZ);
        Matrix.rotateM(matrix.getViewMatrix(), 0, rotationY, 0f, 1f, 0f);
        // The view's world translation goes on the model matrix, after the eye offset, z shift and
        // y rotation have been applied to the view matrix.
        Matrix.translateM(currentMatrix, 0, translateX, translateY, 0f);
        updateAnimations();
        // z starts at -depth and grows by 0.0004 per sprite, and each rotationStep adds 0.0008:
        // depth 3 with step 0 gives -3, -2.9996, -2.9992.
        float z = -depth * BASE_SCALE;
        for (int i = 0; i < children.size(); i++) {
            com.jalvarix.viewcore.render.ViewSprite sprite = null;
            // A failed lookup leaves sprite null, and that slot is skipped.
            try {
                sprite = children.get(i);
            } catch (Exception e) {
            }
            if (sprite != null) {
                matrix.pushMatrix();
                Matrix.translateM(currentMatrix, 0, 0f, 0f, z + (rotationStep * 0.0008f));
                if (rotationPitch != 0f) {
                    Matrix.rotateM(currentMatrix, 0, rotationPitch, 1f, 0f, 0f);
                }
                if (rotationYaw != 0f) {
                    Matrix.rotateM(currentMatrix, 0, rotationYaw, 0f, 1f, 0f);
                }
                if (rotationRoll != 0f) {
                    Matrix.rotateM(currentMatrix, 0, rotationRoll, 0f, 0f, 1f);
                }
                if (sprite.getScaleX() != 1f || sprite.getScaleY() != 1f) {
                    Matrix.scaleM(currentMatrix, 0, sprite.getScaleX(), sprite.getScaleY(), 1f);
                }
                // Type 0 draws the frame colour, 1 a texture and 2 text; any other type draws
                // nothing but still uses up a z step.
                if (sprite.getType() == 0) {
                    com.jalvarix.viewcore.render.SpriteBatch spriteBatch = com.jalvarix.viewcore.render.SpriteBatch.getInstance();
                    com.jalvarix.viewcore.render.ViewFrame frame = sprite.getFrame();
                    spriteBatch.setColor(new float[] { frame.getRed(), frame.getGreen(), frame.getBlue(), frame.getAlpha() });
                    spriteBatch.setAlpha(sprite.getAlpha());
                    spriteBatch.draw(matrix.getMvpMatrix());
                } else if (sprite.getType() == 1) {
                    com.jalvarix.viewcore.render.ShapeBatch shapeBatch = com.jalvarix.viewcore.render.ShapeBatch.getInstance();
                    shapeBatch.setTextureId(sprite.getTextureId());
                    shapeBatch.setBounds(sprite.getBounds());
                    shapeBatch.setAlpha(sprite.getAlpha());
                    shapeBatch.draw(matrix.getMvpMatrix());
                } else if (sprite.getType() == 2) {
                    com.jalvarix.viewcore.render.TextBatch textBatch = com.jalvarix.viewcore.render.TextBatch.getInstance();
                    textBatch.setTextureId(sprite.getTextureId());
                    textBatch.setBounds(sprite.getBounds());
                    textBatch.setAlpha(sprite.getAlpha());
                    textBatch.setText(sprite.getText());
                    textBatch.draw(matrix.getMvpMatrix());
                }
                z += 0.0004f;
                matrix.popMatrix();
            }
        }
        matrix.popMatrix();
    }

    /**
     * Runs once per draw. An animation with no state is hidden and removed. A visible one that is
     * not yet reversed is advanced, and advance's result is stored as reversed, so once advance
     * returns true the animation is removed on the next pass. Animations that are not visible are
     * left untouched.
     */
    private void updateAnimations() {
        for (int i = 0; i < animations.size(); i++) {
            com.jalvarix.viewcore.animation.Animation2 animation = animations.get(i);
            if (animation != null) {
                boolean visible = animation.isVisible();
                boolean complete = animation.isReversed();
                com.jalvarix.viewcore.animation.AnimationState animationState = animation.getState();
                if (animationState == null) {
                    animation.setVisible(false);
                    animations.remove(animation);
                } else {
                    if (visible) {
                        if (!complete) {
                            long animationTime = AnimationUtils.currentAnimationTimeMillis();
                            animation.setReversed(animation.advance(animationTime, animationState));
                            TexturedView target = animation.getTarget();
                            if (animation instanceof com.jalvarix.viewcore.animation.ClampedAnimation) {
                                // A suspended clamped animation on a container moves its children;
                                // otherwise the target's margins are set relative to this view's
                                // margins.
                                if (animation.isSuspended() && target instanceof LayoutContainer) {
                                    LayoutContainer layout = (LayoutContainer) animation.getTarget();
                                    layout.translateChildren(animationState.getX(), animationState.getY());
                                } else {
                                    target.setMarginLeft(this.getMarginLeft() + animationState.getX());
                                    target.setMarginTop(this.getMarginTop() + animationState.getY());
                                }
                                // Depth is this view's depth plus the state's scale, capped at the
                                // depth of the target's parent, so the target must have a parent:
                                // 2 + 1.5 = 3.5 becomes 3 under a parent at depth 3.
                                float z = (this.getDepth() + animationState.getScale());
                                if (z > target.getParent().getDepth())
                                    z = target.getParent().getDepth();
                                target.setDepth(z);
                            } else if (animation instanceof com.jalvarix.viewcore.animation.PositionAnimation) {
                                // The state's x and y are applied to the target as scale factors.
                                target.setScale(animationState.getX(), animationState.getY());
                            } else if (animation instanceof com.jalvarix.viewcore.animation.RotationAnimation) {
                                target.rotate(animationState.getRotation(), animationState.getX(), animationState.getY(), animationState.getScale());
                            } else if (animation instanceof com.jalvarix.viewcore.animation.AlphaAnimation) {
                                target.setAlpha(animationState.getAlpha());
                            }
                        } else {
                            animations.remove(animation);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when either listener is set; no child list is checked.
     */
    public boolean hasChildren() {
        return eventListener != null || inputListener != null;
    }

    /**
     * Activates ancestors upward first, takes focus from any sibling that held it, then marks this
     * view focused and active. setActive's first argument is not read.
     */
    public void attach() {
        LayoutContainer parent = getParent();
        if (parent != null) {
            if (!parent.isActive())
                parent.attach();
            if (parent.getFocusedChild() != this) {
                parent.clearFocus();
            }
            parent.requestFocus(this);
        }
        focused = true;
        setActive(4, true);
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSurfaceCreated() {

    }

    @Override
    public void onResize(int width, int height) {

    }

    /**
     * Acts only on a change, so repeated calls neither restart the loop nor repeat focus events.
     */
    public void setActive(int activeOrFocus, boolean active) {
        if (isActive() != active) {
            this.active = active;
            onActiveChanged(active);
            if (eventListener != null)
                eventListener.onFocusChanged(this, active);
        }
    }

    /**
     * Becoming active starts the hover loop when a callback is set; deactivation is picked up by
     * the loop task, which stops on its next tick.
     */
    public void onActiveChanged(boolean active) {
        if (active && loopCallback != null && !looping)
            startLooping();
    }

    /**
     * A press cancels a loop that has already started, then forwards the key as a key down;
     * without a listener it reports false.
     */
    public boolean onTouchDown(int keyCode) {
        if (loopStarted && loopCallback != null) {
            loopCallback.onLoopCancel(this);
            stopLooping();
        }
        return inputListener != null ? inputListener.onKeyDown(this, keyCode) : false;
    }

    /**
     * Forwarded to the listener as onKeyUp, while onTouchUp is forwarded as onKeyLongPress.
     */
    public boolean onTouchMove(int keyCode) {
        return inputListener != null ? inputListener.onKeyUp(this, keyCode) : false;
    }

    public boolean onTouchUp(int keyCode) {
        return inputListener != null ? inputListener.onKeyLongPress(this, keyCode) : false;
    }

    /**
     * Writes animOffsetX, which getHitLeft reads back, whereas getShearX reads hitLeft; setShearY
     * likewise writes animOffsetY.
     */
    public void setShearX(float rotationYaw) {
        this.animOffsetX = rotationYaw;
    }

    public void setShearY(float rotationPitch) {
        this.animOffsetY = rotationPitch;
    }

    public float getHitLeft() {
        return animOffsetX;
    }

    public float getAnimOffsetYValue() {
        return animOffsetY;
    }

    public boolean isClipping() {
        return clipping;
    }

    public float getShearX() {
        return (float) hitLeft;
    }

    public float getShearY() {
        return (float) hitTop;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static float getBaseScale() {
        return BASE_SCALE;
    }

    /**
     * Detaches the view and queues deletion of every textured sprite's texture. Each id is set to
     * -1 first, so no later check for an id above -1 queues it again; the list is then emptied.
     */
    @Override
    public void release() {
        attached = false;
        if (children != null){
        	int sum = children.size();
        	for(int i=0;i<sum;i++){
        		if(children.get(i).getType()==1){
        			int texId = children.get(i).getTextureId();
        			children.get(i).setTextureId(-1);
        			if(getRootView()!=null){
        				getRootView().a(new TextureDeleteTask(this, texId));
        			}
        		}
        	}
        	children.clear();
        }
    }
    private GLRootView  rootView;

    GLRootView  getRootView() {
        return rootView;
    }

    /**
     * Returns rotationY, the angle draw applies to the view matrix, not rotationYaw.
     */
    public float getRotationYaw() {
        return rotationY;
    }

    public boolean isSmoothing() {
        return useSmoothing;
    }

    /**
     * Stopping first keeps one loop timer per view; the 20 ms period matches the 20 that
     * LoopTimerTask adds per tick.
     */
    private void startLooping() {
        stopLooping();
        looping = true;
        loopTimer = new Timer();
        loopTimer.schedule(new LoopTimerTask(this), 20L, 20L);
    }

    /**
     * Also called on the timer thread by LoopTimerTask; it clears both flags so that a later
     * activation starts over.
     */
    void stopLooping() {
        looping = false;
        loopStarted = false;

        if (loopTimer != null) {
            loopTimer.cancel();
            loopTimer = null;
        }
    }

    /**
     * Stores rotationStep, the z bias used in draw, while getAlphaMode reads the separate
     * alphaMode field.
     */
    public void setAlphaMode(int rotationStep) {
        this.rotationStep = rotationStep;
    }

    /**
     * onLoopStart and onLoopEnd arrive through the root view's a, while onLoopCancel is called
     * directly on the timer thread or from onTouchDown.
     */
    public interface LoopCallback {
        boolean onLoopStart(TexturedView entity);
        boolean onLoopEnd(TexturedView entity);
        boolean onLoopCancel(TexturedView entity);
    }
}
