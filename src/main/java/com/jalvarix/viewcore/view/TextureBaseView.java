/*
 * Abstract media view that shows frames arriving through a SurfaceTexture bound to an external GL
 * texture. onSurfaceCreated creates or recreates the texture and the SurfaceTexture, and draw
 * latches the newest frame before the superclass draws. Lifecycle methods start or stop a
 * repeating RootRenderTask timer. Listener events are forwarded to a MediaViewListener when one is
 * set. Subclasses supply init, which setSource calls after storing the source.
 */
package com.jalvarix.viewcore.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.jalvarix.viewcore.util.TextureUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public abstract class TextureBaseView extends ExternalTextureSprite {
    public static int MODE_DEFAULT = 1;
    public static int MODE_PAUSED = 2;
    public static int MODE_STOPPED = 3;
    public static int MODE_ACTIVE = 4;
    public static int MODE_DESTROYED = 5;
    private int mode = MODE_DEFAULT;
    private int state = 0;
    private List<com.jalvarix.viewcore.render.ViewSprite> sprites = new ArrayList<>();
    /**
     * Read by RootRenderTask when the context is not a BaseViewActivity.
     */
    GLRootView rootView2;
    protected Context context2 = null;

	public TextureBaseView(Context context, GLRootView rootView) {
		super(context);
		this.context2 = context;
		this.rootView2 = rootView;
	}


    private com.jalvarix.viewcore.listener.MediaViewListener listener;

    public void onResume2() {
        bindPositionAttrib();
    }

    private Timer renderTimer;

    // Restarts the timer that requests a render every 40 ms
    private void bindPositionAttrib() {
        bindTexCoordAttrib();
        // The earlier timer is cancelled first, so each view has at most one render timer; a 40 ms
        // delay and period give about 25 runs a second.
        renderTimer = new Timer();
        renderTimer.schedule(new RootRenderTask(this), 40L, 40L);
    }

    // Stops the render request timer
    private void bindTexCoordAttrib() {
        if (renderTimer != null) {
            renderTimer.cancel();
            renderTimer = null;
        }
    }

    public void onStop() {
        bindTexCoordAttrib();
    }

    private SurfaceTexture surfaceTexture;
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    private String source;

    /**
     * init runs right after the source is stored, so the subclass can read the new value through
     * getSource.
     */
    public void setSource(String paramString) {
        this.source = paramString;
        init();
    }

    protected String getSource() {
        return this.source;
    }

    public void setListener(com.jalvarix.viewcore.listener.MediaViewListener listener) {
        this.listener = listener;
    }

    private float lastX = 0.0F;
    private float lastY = 0.0F;

    public void setLastPosition(int paramInt1, int paramInt2) {
        this.lastX = paramInt1;
        this.lastY = paramInt2;
        uploadTexCoords();
    }

    private void uploadTexCoords() {
    }

    /**
     * Notifies the listener's onClose and restarts the render timer, the same steps onStop2 takes.
     */
    public void onStart() {
        if (this.listener != null) {
            this.listener.onClose(this);
        }
        bindPositionAttrib();
    }

    /**
     * Returns false, meaning not handled, when no listener is set; onGesture follows the same
     * rule.
     */
    public boolean onCommand(int paramInt, Object paramObject) {
        if (this.listener != null) {
            return this.listener.onCommand(this, paramInt, paramObject);
        }
        return false;
    }

    public void onStatus(int paramInt) {
        if (this.listener != null) {
            this.listener.onStatusChanged(this, paramInt);
        }
    }

    /**
     * Forwards to the listener's onPause callback.
     */
    public void notifyFrameReady() {
        if (this.listener != null) {
            this.listener.onPause(this);
        }
    }

    public void onStop2() {
        if (this.listener != null) {
            this.listener.onClose(this);
        }
        bindPositionAttrib();
    }

    public boolean onGesture(int paramInt1, int paramInt2) {
        if (this.listener != null) {
            return this.listener.onGesture(this, paramInt1, paramInt2);
        }
        return false;
    }

    public void onSizeChanged(TextureBaseView view, int paramInt1, int paramInt2) {
        if (this.listener != null) {
            this.listener.onSizeChanged(this, paramInt1, paramInt2);
        }
    }

    /**
     * Null messages are dropped.
     */
    public void onMessage(TextureBaseView view, String paramString) {
        if ((this.listener != null) && (paramString != null)) {
            this.listener.onMessage(this, paramString.toString());
        }
    }

    /**
     * Implemented by subclasses and called by setSource.
     */
    protected abstract boolean init();

    @Override
    public void prepare() {
        if (!this.ready) {
        }
        this.ready = true;
        super.prepare();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.ready = false;
    }

    @Override
    public void onSurfaceCreated() {
        // A surface re-creation frees the previous SurfaceTexture and its texture before making
        // new ones. These GLES20 calls need the GL context to be current on the calling thread.
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        }
        this.textureId = TextureUtil.createExternalTexture();
        this.surfaceTexture = new SurfaceTexture(this.textureId);
    }

    @Override
    public void draw(boolean paramBoolean) {
    	// The newest frame is latched only when the flag is true. If latching throws, the whole
    	// draw for this frame is skipped, super.draw included.
    	if(surfaceTexture!=null && paramBoolean){
    		try{
    			surfaceTexture.updateTexImage();
				float[] mSTMatrix = new float[16];
    			surfaceTexture.getTransformMatrix(mSTMatrix);
    		}catch(RuntimeException e){
    			return;
    		}
    	}

    	super.draw(paramBoolean);
    }
}
