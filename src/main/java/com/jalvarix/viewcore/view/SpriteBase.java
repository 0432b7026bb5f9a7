/*
 * Holds the state that sprites share: visibility, alpha, mask, a per-sprite MatrixStack, and an
 * eye offset read from DeviceConfig when the sprite is built. Subclasses implement prepare, draw
 * and release, and call applyEyeOffset on their view matrix to shift it for the left or right eye.
 */
package com.jalvarix.viewcore.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.Matrix;

import com.jalvarix.viewcore.listener.ViewLifecycleListener;
import com.jalvarix.viewcore.model.DeviceConfig;
import com.jalvarix.viewcore.util.MatrixStack;
import com.jalvarix.viewcore.util.TextureUtil;

public abstract class SpriteBase implements ViewLifecycleListener {

	private float alpha = 1;

	private float mask = 1;

	private boolean visible = true;

	private Context context;

	private MatrixStack matrixStack;

	private float eyeOffset = DeviceConfig.getEyeOffset();

	public SpriteBase(Context context) {
		this.context = context;
		matrixStack = new MatrixStack();
	}

	protected Context getContext() {
		return context;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public MatrixStack getMatrixStack() {
		return matrixStack;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onSurfaceCreated() {
	}

	public void onLayout() {
	}

	public abstract void draw(boolean leftEye);

	public abstract void prepare();

	public abstract void release();

	public void setAlpha(float a) {
		this.alpha = a;
	}

	public float getAlpha() {
		return this.alpha;
	}

	public float getMask() {
		return this.mask;
	}

	// Shifts the matrix sideways by the eye offset, undoing its yaw first and reapplying it afterwards.
	@SuppressLint("FloatMath")
    protected void applyEyeOffset(float[] modelView, boolean leftEye) {
		double rotation;
		// Android matrices are column-major, so atan2(-m[2], m[10]) is the angle about Y; when
		// sqrt(1 - m[6]^2) falls below 0.01 (m[6] near ±1), or is NaN because m[6]^2 > 1, the test
		// fails and 0 is used. Example: m[2] = -1 and m[10] = 0 give 90 degrees.
		if (Math.sqrt(1.0F - modelView[6] * modelView[6]) >= 0.01f) {
			rotation = Math.toDegrees(Math.atan2(-modelView[2], modelView[10]));
		} else {
			rotation = 0;
		}
        // The array is changed in place, so the caller's matrix keeps the shift.
        Matrix.rotateM(modelView, 0, -(float) rotation, 0, 1.0f, 0.0f);
		
		// The left eye moves +eyeOffset along x and the right eye -eyeOffset, in the frame with
		// the yaw removed.
		if (leftEye) {
			Matrix.translateM(modelView, 0, eyeOffset, 0.0f, 0.0f);
		} else {
			Matrix.translateM(modelView, 0, -eyeOffset, 0.0f, 0.0f);
		}
		Matrix.rotateM(modelView, 0, (float) rotation, 0, 1.0f, 0.0f);
	}

	protected void deleteTexture(int textureId) {
		TextureUtil.deleteTexture(textureId);
	}

}
