/*
 * Shows video frames from a SurfaceTexture through a render sprite. onHide builds a new GL
 * texture, sprite and SurfaceTexture, and prepare runs it once until onResume clears started. draw
 * latches frames on full updates and, for split modes, picks one half per pass. Event methods
 * forward to the listener when one is set, and size or mode changes recompute the padding.
 */
package com.jalvarix.viewcore.view;

import android.content.Context;
import android.graphics.SurfaceTexture;

import com.jalvarix.viewcore.listener.VideoViewListener;
import com.jalvarix.viewcore.model.TextureConstants.TextureType;
import com.jalvarix.viewcore.model.ViewFrame;
import com.jalvarix.viewcore.model.ViewSprite;
import com.jalvarix.viewcore.util.TextureUtil;

import java.util.Timer;

public abstract class VideoTextureView extends TexturedView{
	
	/**
	 * Display modes: LEFT_RIGHT and TOP_BOTTOM show one half of the texture per draw pass, and
	 * TOP_BOTTOM also doubles the ratio used for padding; in draw, every other mode shows the
	 * whole texture.
	 */
	public static int MODE_MONO = 1;
	public static int MODE_LEFT_RIGHT = 2;
	public static int MODE_TOP_BOTTOM = 3;
	public static int MODE_FIXED = 4;
	public static int MODE_ADAPTIVE = 5;

	private VideoViewListener listener;
	
	private SurfaceTexture surfaceTexture;
	private float videoWidth = 0;
	private float videoHeight = 0;
	private int displayMode = MODE_MONO;
	private ViewSprite renderTexture;
	private String dataSource;
	private Timer timer;
	private int pendingFlags = 0;
	/**
	 * Cleared by onResume and set by prepare, so the texture is rebuilt on the first prepare and
	 * on the first prepare after each resume.
	 */
	private boolean started = false;
	GLRootView rootView3;
	
	public VideoTextureView(Context context, GLRootView rootView){
		super(context);
		this.rootView3 = rootView;
		setFrame(new ViewFrame(0f, 0f, 0f));
	}
	
	public SurfaceTexture getSurfaceTexture() {
		return surfaceTexture;
	}
	
	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;

		updateSize();
	}
	
	protected String rebuildFrame() {
		return dataSource;
	}

	public void setListener(VideoViewListener listener) {
		this.listener = listener;
	}
	
	public void setVideoSize(int w, int h) {
		videoWidth = w;
		videoHeight = h;
		
		stopLooping();
	}
	
	public void setDisplayMode(int mode) {
		displayMode = mode;
		
		// Only MONO resets the texture type right away; draw sets it for every mode on each pass.
		if (displayMode == MODE_MONO)
			if (renderTexture != null)
				renderTexture.setTextureType(TextureType.TEXTURE_TYPE_ALL);

		stopLooping();
	}
	
	public void updateAnimations() {
		if (listener != null)
			listener.onOpen(this);

		updateMatrix();
	}
	
	public boolean onInfo(int w, Object h) {
		if (listener != null)
			return listener.onCommand(this, w, h);

		return false ;
	}
	
	public void onProgress(int i) {
		if (listener != null)
			listener.onStatusChanged(this, i);
	}
	
	public void onCompletion() {
		if (listener != null)
			listener.onCompletion(this);
	}
	
	public void startLooping() {

		if (listener != null)
			listener.onPause(this);

		updateMatrix();
	}
	
	public boolean onError(int what, int extra) {
		if (listener != null)
			return listener.onGesture(this, what, extra);
		return false;
	}

	public void onVideoSizeChanged(VideoTextureView mPlayer, int width, int height) {
		if (listener != null)
			listener.onScroll(this, width, height);
	}
	
	public void onMessage(VideoTextureView mPlayer, String message) {
		if (listener != null && message != null)
			listener.onMessage(this, message.toString());
	}
	
	/**
	 * Cancels any running timer, then starts a new one that runs RenderTimerTask every 40 ms
	 * (1000/25), first after 40 ms.
	 */
	private void updateMatrix() {
		
		layoutChildren();
		
		timer = new Timer();
		timer.schedule(new RenderTimerTask(this), 1000/25, 1000/25);
	}
	
	private void layoutChildren() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		
	}
	
	// fits the video into the view keeping its aspect ratio
	private void stopLooping() {
		float offsetX = 0;
		float offsetY = 0;
		if (videoWidth != 0) {
			// ratio is height over width, e.g. a 1920x1080 video gives 0.5625; in a 1000x1000 view
			// that is below 1, so offsetY = (1000 - 562.5) / 2 = 218.75 at top and bottom. With no
			// video width the padding is left unchanged.
			float ratio = videoHeight / videoWidth;
			if (displayMode == MODE_TOP_BOTTOM)
				ratio *= 2f;
			if (ratio > getHeight() / getWidth()) {
				offsetX = (getWidth() - getHeight() / ratio) / 2;
			}
			else {
				offsetY = (getHeight() - getWidth() * ratio) / 2;
			}
			
			setPadding(offsetX, offsetY, offsetX, offsetY);

		}

	}
	
	protected abstract void onRelease();
	
	protected abstract boolean updateSize();

	
	@Override
	protected void layoutTexture(ViewSprite tex, float offsetRatioX, float offsetRatioY) {
		super.layoutTexture(tex, offsetRatioX, offsetRatioY);
		
		// Until a video size is known, the render sprite keeps scale 1 and full alpha.
		if (tex == renderTexture)
			if (videoWidth == 0 || videoHeight == 0) {
				tex.setUniformScale(1f);
				tex.setAlpha(1f);
			}
	}

	@Override
	public void prepare() {
		super.prepare();

		if (!started)
			onHide();

		started = true;
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		started = false;
	}

	/**
	 * Removes the old sprite and releases the old SurfaceTexture before making a new texture
	 * handle, sprite and SurfaceTexture on it.
	 */
	@Override
	public void onHide() {
		
		if (renderTexture != null)
			removeSprite(renderTexture);
		
		if (surfaceTexture != null)
			surfaceTexture.release();
		
		int textureHandle = TextureUtil.createTexture();
		renderTexture = new ViewSprite(2);
		renderTexture.setTexture(textureHandle);
		layoutTexture(renderTexture, getSurfaceWidth(), getSurfaceHeight());
		surfaceTexture = new SurfaceTexture(textureHandle);
		addSprite(renderTexture);

	}
	
	@Override
	public void draw(boolean fullUpdate) {
		
		if (renderTexture != null) {
			if (surfaceTexture != null && fullUpdate)
				try {
					// A new frame is latched only on full updates; a RuntimeException here skips
					// the whole draw.
					surfaceTexture.updateTexImage();
					float[] mat = new float[16];
					surfaceTexture.getTransformMatrix(mat);
				} 
				catch (java.lang.RuntimeException e) {
					return;
			}
			
			if (renderTexture != null) {
				if (displayMode == VideoTextureView.MODE_LEFT_RIGHT || displayMode == VideoTextureView.MODE_TOP_BOTTOM) {
					
					// When the root view reports swapped eyes the flag is inverted; this swaps
					// which half is shown and is also the value super.draw receives.
					fullUpdate = isRootViewReady() ? !fullUpdate : fullUpdate;
					
					if (fullUpdate)
						renderTexture.setTextureType(TextureType.TEXTURE_TYPE_LEFT);
					else
						renderTexture.setTextureType(TextureType.TEXTURE_TYPE_RIGHT);
				}
				else
					renderTexture.setTextureType(TextureType.TEXTURE_TYPE_ALL);

				super.draw(fullUpdate);
			}
		}
	}
	
	private boolean isRootViewReady(){
		if(rootView3 != null && rootView3.isEyesSwapped())
			return true;
		else 
			return false;
	}

}
