/*
 * Draws an OBJ mesh with a 2D texture, one eye per draw, tinted by mask and faded by alpha. The
 * texture comes from either a raw resource or a caller-supplied Bitmap. Geometry from loadModel()
 * is flagged dirty and re-uploaded at the next draw. Texture work starts only once prepare() sets
 * ready, and whenever loadTexture() ends with a positive textureId, setup() re-uploads the buffers
 * and relinks the program. release() queues TextureReleaseTask on the root view's GL thread.
 * prepare, draw, and setBitmap after prepare all reach GL, so they need a current context.
 */
package com.jalvarix.viewcore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.jalvarix.viewcore.model.IdCounter;
import com.jalvarix.viewcore.model.ModelData;
import com.jalvarix.viewcore.model.TexCoord;
import com.jalvarix.viewcore.model.Vertex;
import com.jalvarix.viewcore.util.MatrixStack;
import com.jalvarix.viewcore.util.ObjLoader;
import com.jalvarix.viewcore.util.ShaderUtil;
import com.jalvarix.viewcore.util.TextureUtil;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TextureSprite extends SpriteBase {

	private FloatBuffer vertexBuffer;

	private FloatBuffer texCoordBuffer;

	private int mvpMatrixHandle;

	private int alphaHandle;

	private int maskHandle;

	private int texCoordHandle;

	private int positionHandle;

	private int program = -1;

	private float[] vertices;

	private float[] texCoords;

	private int vertexByteSize = 0;

	private int texByteSize = 0;

	/**
	 * Buffer names are taken from IdCounter.nextId at construction and bound directly with
	 * glBindBuffer.
	 */
	private int vertexBufferId = IdCounter.nextId++;

	private int texBufferId = IdCounter.nextId++;

	private boolean ready = false;

	private boolean dirty = false;

	/**
	 * TextureReleaseTask writes this field directly, resetting it to -1.
	 */
	int textureId = -1;

	private Bitmap bitmap;

	/**
	 * A non-zero value makes loadTexture() decode a raw resource; setBitmap() clears it so that
	 * the bitmap is used instead.
	 */
	private int textureResId;

	private GLRootView rootView;

	/**
	 * Reapplied inside push/pop on every draw, so the scale does not accumulate.
	 */
	private float scaleX = 1, scaleY = 1, scaleZ = 1;

	public TextureSprite(Context context) {
		super(context);
	}

	public void setRootView(GLRootView rootView) {
		this.rootView = rootView;
	}

	public void loadModel(String filename) {
		ModelData modelData = ObjLoader.load(getContext().getResources(), filename);
		int numIndice = modelData.getVertexIndices().length;
		// Each vertex index yields one xyz triple, so 6 indices (two triangles) give 18 floats.
		vertices = new float[numIndice * 3];
		for (int i = 0; i < numIndice; i++) {
			Vertex v = modelData.getVertices()[modelData.getVertexIndices()[i]];
			vertices[i * 3] = v.getX();
			vertices[i * 3 + 1] = v.getY();
			vertices[i * 3 + 2] = v.getZ();
		}
		int numTexCoordIndice = modelData.getTexCoordIndices().length;
		// Texcoords follow their own index list; draw() reads one uv pair per position, so this
		// list must be at least as long as the vertex index list.
		texCoords = new float[numTexCoordIndice * 2];
		for (int i = 0; i < numTexCoordIndice; i++) {
			TexCoord t = modelData.getTexCoords()[modelData.getTexCoordIndices()[i]];
			texCoords[i * 2] = t.getU();
			texCoords[i * 2 + 1] = t.getV();
		}
		// dirty makes the next draw() re-upload both arrays, so a model loaded after prepare()
		// still reaches GL.
		dirty = true;
	}

	public void setBitmap(Bitmap bitmap) {
		// The identity check means that passing the same Bitmap again does not rebuild the
		// texture; before prepare(), loadTexture() returns at once and prepare() loads the texture
		// later.
		if (this.bitmap != bitmap) {
			this.bitmap = bitmap;
			this.textureResId = 0;
			loadTexture();
		}
	}

	public void setUniformScale(float scale) {
		setScale(scale, scale, scale);
	}

	public void setScale(float x, float y, float z) {
		this.scaleX = x;
		this.scaleY = y;
		this.scaleZ = z;
	}

	public void translate(float x, float y, float z) {
		// translate and rotate post-multiply the model matrix in place, so their effects
		// accumulate across calls.
		Matrix.translateM(getMatrixStack().getModelMatrix(), 0, x, y, z);
	}

	public void rotate(float a, float x, float y, float z) {
		Matrix.rotateM(getMatrixStack().getModelMatrix(), 0, a, x, y, z);
	}

	@Override
	public void onLayout() {
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onResize(int width, int height) {
	}

	@Override
	public void prepare() {
		// ready must be set first, because loadTexture() returns early while it is false.
		ready = true;
		loadTexture();
	}

	@Override
	public void draw(boolean leftEye) {
		// textureId < 0 covers both the initial -1 and the value left by the release task.
		if (!isVisible() || ready == false || vertices == null || textureId < 0)
			return;
		// Uploads geometry that loadModel() changed since the last upload.
		if (dirty) {
			uploadVertices();
			uploadTexCoords();
			dirty = false;
		}

		MatrixStack modelViewMatrix = getMatrixStack();
		
		// The eye shift is written into this sprite's view matrix in place, before the push.
		applyEyeOffset(modelViewMatrix.getViewMatrix(), leftEye);

		// Pushing before scaling lets popMatrix() drop the scale afterwards.
		modelViewMatrix.pushMatrix();
		Matrix.scaleM(modelViewMatrix.getModelMatrix(), 0, scaleX, scaleY, scaleZ);

		// With alpha 0.5 from the shader, each pixel comes out as half texel and half what was
		// already drawn.
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		GLES20.glEnable(GLES20.GL_BLEND);

		GLES20.glUseProgram(program);
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// GL_TEXTURE_2D matches the sampler2D in the fragment shader, which reads unit 0 by
		// default.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		
		float[] mvp = getMatrixStack().getMvpMatrix();
		
		GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvp, 0);
		
		GLES20.glUniform1f(alphaHandle, getAlpha());
		
		// These two values reach the fragment shader as vAlpha and vMask.
		GLES20.glUniform1f(maskHandle, getMask());
		
		bindPositionAttrib();
		bindTexCoordAttrib();
		
		// The count is vertices.length / 3; 18 floats draw 6 vertices as 2 triangles.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertices.length / 3);

		// These are the same attribute locations enabled in the bind helpers.
		GLES20.glDisableVertexAttribArray(positionHandle);
		GLES20.glDisableVertexAttribArray(texCoordHandle);

		GLES20.glDisable(GLES20.GL_BLEND);
		
		// Restores the model matrix saved before scaling.
		modelViewMatrix.popMatrix();
	}

	@Override
	public void release() {
		// Nothing is queued when no texture exists or no root view is set; textureId stays set
		// until the queued task runs.
		if (textureId > -1 && rootView != null) {
			rootView.runOnGLThread(new TextureReleaseTask(this));
		}
	}

	/**
	 * Buffers are uploaded before the program is rebuilt; loadTexture() calls this after it sets a
	 * positive textureId.
	 */
	private void setup() {
		uploadVertices();
		uploadTexCoords();
		createProgram();
	}

	private void createProgram() {
		// uAlpha and uMask are copied into varyings, which hold the same value across every vertex
		// of a draw.
		int vertexShader = ShaderUtil.loadShader(GLES20.GL_VERTEX_SHADER,
				"uniform mat4 uMVPMatrix;"
						+ "uniform float uAlpha;uniform float uMask;"
						+ "attribute vec3 aPosition;"
						+ "attribute vec2 inputTextureCoordinate;"
						+ "varying vec2 textureCoordinate;"
						+ "varying float vAlpha;varying float vMask;" 
						+ "void main()"
						+ "{"
						+ "gl_Position = uMVPMatrix * vec4(aPosition, 1);"
						+ "textureCoordinate = inputTextureCoordinate;"
						+ "vAlpha = uAlpha;" + "vMask = uMask;" + "}");
		// RGB is multiplied by mask and alpha by alpha: texel (0.8, 0.6, 0.4, 1.0) with mask 0.5
		// and alpha 0.5 gives (0.4, 0.3, 0.2, 0.5).
		int fragmentShader = ShaderUtil.loadShader(GLES20.GL_FRAGMENT_SHADER,
				"precision mediump float;"
						+ "varying vec2 textureCoordinate;\n"
						+ "uniform sampler2D s_texture;\n"
						+ "varying float vAlpha;varying float vMask;"
						+ "void main() {"
						+ "vec4 color = texture2D( s_texture, textureCoordinate );\n"
						+ "gl_FragColor = vec4(color.r * vMask, color.g * vMask, color.b * vMask, color.a * vAlpha);\n"
						+ "}");

		// setup() can run once per texture load, so any earlier program is deleted first; the
		// initial -1 skips this.
		if (program > 0) {
			GLES20.glDeleteProgram(program);
		}
		program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, vertexShader);
		GLES20.glAttachShader(program, fragmentShader);
		GLES20.glLinkProgram(program);
		// Deleting attached shaders only flags them; GL frees them once the program that holds
		// them is deleted.
		GLES20.glDeleteShader(vertexShader);
		GLES20.glDeleteShader(fragmentShader);
		
		// Locations are read again because the program object is new.
		mvpMatrixHandle = GLES20.glGetUniformLocation(program,
				"uMVPMatrix");

		alphaHandle = GLES20.glGetUniformLocation(program,
				"uAlpha");

		maskHandle = GLES20.glGetUniformLocation(program,
				"uMask");
		
		texCoordHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
		positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
	}

	private void bindPositionAttrib() {
		// Stride 0 means tightly packed xyz floats, and offset 0 points into the bound buffer.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
		GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false,
				0, 0);
		GLES20.glEnableVertexAttribArray(positionHandle);
	}
	
	private void bindTexCoordAttrib() {
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texBufferId);
		// Two floats per vertex are read from the texcoord buffer.
		GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT,
				false, 0, 0);
		GLES20.glEnableVertexAttribArray(texCoordHandle);
	}
	
	protected void uploadVertices() {
		if (vertices == null) {
			return;
		}
		// 4 bytes per float, so 18 floats need 72 bytes.
		vertexByteSize = vertices.length * 4;
		ByteBuffer vertexByteBuf = ByteBuffer.allocateDirect(vertexByteSize);
		// A direct buffer in native byte order is what GL reads from.
		vertexByteBuf.order(ByteOrder.nativeOrder());
		vertexBuffer = vertexByteBuf.asFloatBuffer();
		// put() leaves the position at the end, so it is rewound to 0 before glBufferData reads
		// it.
		vertexBuffer.put(vertices);
		((Buffer) vertexBuffer).position(0);
		// put the stuff into the vertex array
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
		// glBufferData replaces the whole data store of the bound buffer.
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexByteSize,
				vertexBuffer, GLES20.GL_STATIC_DRAW);
	}

	private void uploadTexCoords() {
		// A null array returns early and leaves the GL buffer as it was.
		if (texCoords == null) {
			return;
		}
		texByteSize = texCoords.length * 4;
		ByteBuffer texByteBuf = ByteBuffer.allocateDirect(texByteSize);
		texByteBuf.order(ByteOrder.nativeOrder());
		texCoordBuffer = texByteBuf.asFloatBuffer();
		texCoordBuffer.put(texCoords);
		((Buffer) texCoordBuffer).position(0);
		// put the stuff into the texcoord array
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texBufferId);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, texByteSize,
				texCoordBuffer, GLES20.GL_STATIC_DRAW);
	}

	private void loadTexture() {
		// Until prepare() sets ready, no texture is built; prepare() repeats the call later.
		if (!ready)
			return;
		Bitmap b = null;
		boolean autoRecycle = true;
		// A non-zero resource id wins over the bitmap; a decoded bitmap is passed with autoRecycle
		// true, a caller's bitmap with false.
		if (textureResId != 0) {
			InputStream is = getContext().getResources().openRawResource(
					textureResId);
			try {
				// The stream is closed in finally even if decoding throws; a failure to close is
				// only printed.
				b = NBSBitmapFactoryInstrumentation.decodeStream(is);
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else if (bitmap != null) {
			autoRecycle = false;
			b = bitmap;
		}
		// When nothing was decoded and no bitmap is set, the old texture and textureId are kept.
		if (b != null) {
			// The previous texture is deleted before textureId is replaced.
			deleteTexture(textureId);
			textureId = TextureUtil.createTexture(getContext(), b, autoRecycle);
		}
		// This runs whenever textureId is positive, even if no new texture was built, so buffers
		// are re-uploaded and the program relinked.
		if (textureId > 0) {
			setup();
		}
	}

}
