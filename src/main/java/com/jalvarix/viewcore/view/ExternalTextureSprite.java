/*
 * Draws an OBJ mesh textured from an external OES texture, one eye per draw call. The constructor
 * expands the mesh into flat position and texcoord arrays. prepare() marks the sprite ready,
 * uploads both arrays into GL buffers and links the shader program, so it needs a current GL
 * context. draw() does nothing until the sprite is visible and ready, has vertices, and has a
 * textureId of 0 or more. textureId starts at -1; in this file only the release task writes it,
 * setting it back to -1. release() passes texture deletion to the root view's GL thread, so
 * setRootView must be called first.
 */
package com.jalvarix.viewcore.view;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.jalvarix.viewcore.model.IdCounter;
import com.jalvarix.viewcore.model.ModelData;
import com.jalvarix.viewcore.model.TexCoord;
import com.jalvarix.viewcore.model.Vertex;
import com.jalvarix.viewcore.util.MatrixStack;
import com.jalvarix.viewcore.util.ObjLoader;
import com.jalvarix.viewcore.util.ShaderUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class ExternalTextureSprite extends SpriteBase {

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

	protected int textureId = -1;

	/**
	 * Buffer names are taken from IdCounter.nextId at construction, two successive values per
	 * sprite, and passed straight to glBindBuffer.
	 */
	private int vertexBufferId = IdCounter.nextId++;

	private int texBufferId = IdCounter.nextId++;

	protected boolean ready = false;

	private boolean dirty = false;

	/**
	 * Scale is reapplied inside push/pop on every draw, so it does not accumulate the way
	 * translate and rotate do.
	 */
	private float scaleX = 1, scaleY = 1, scaleZ = 1;

	private GLRootView rootView;

	public ExternalTextureSprite(Context context) {
		super(context);
		// The mesh is read here, before any GL context is involved; the GL upload waits for
		// prepare().
		loadModel("qiu.obj");
	}

	public void setRootView(GLRootView rootView) {
		this.rootView = rootView;
	}

	public void loadModel(String filename) {
		ModelData modelData = ObjLoader.load(getContext().getResources(), filename);
		int numIndice = modelData.getVertexIndices().length;
		// Indices are expanded into an unindexed triangle list, one xyz triple per vertex index,
		// so 36 indices give 108 floats and 12 triangles in draw().
		vertices = new float[numIndice * 3];
		for (int i = 0; i < numIndice; i++) {
			Vertex v = modelData.getVertices()[modelData.getVertexIndices()[i]];
			vertices[i * 3] = v.getX();
			vertices[i * 3 + 1] = v.getY();
			vertices[i * 3 + 2] = v.getZ();
		}
		int numTexCoordIndice = modelData.getTexCoordIndices().length;
		// Texcoords follow their own index list, but draw() reads one uv pair per position, so
		// this list needs at least as many entries as the vertex index list.
		texCoords = new float[numTexCoordIndice * 2];
		for (int i = 0; i < numTexCoordIndice; i++) {
			TexCoord t = modelData.getTexCoords()[modelData.getTexCoordIndices()[i]];
			texCoords[i * 2] = t.getU();
			texCoords[i * 2 + 1] = t.getV();
		}
		dirty = true;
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
		// translate and rotate post-multiply the model matrix in place, so successive calls
		// accumulate and persist across draws.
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
		// ready gates draw(); init() then issues GL calls, which need a current GL context.
		ready = true;
		init();
	}

	@Override
	public void draw(boolean leftEye) {
		// textureId < 0 covers both the initial -1 and the value left by the release task.
		if (!isVisible() || ready == false || vertices == null || textureId < 0)
			return;

		// Depth testing is switched off for this draw, and this method does not switch it back on.
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);

		MatrixStack modelViewMatrix = getMatrixStack();
		
		// The eye shift is written into this sprite's view matrix in place, before the model
		// matrix is pushed.
		applyEyeOffset(modelViewMatrix.getViewMatrix(), leftEye);

		// Pushing before scaling lets popMatrix() at the end drop the scale and keep only
		// translate and rotate.
		modelViewMatrix.pushMatrix();
		Matrix.scaleM(modelViewMatrix.getModelMatrix(), 0, scaleX, scaleY, scaleZ);

		// Alpha blending gives result = src*srcAlpha + dst*(1 - srcAlpha); it is enabled only for
		// this draw.
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		GLES20.glEnable(GLES20.GL_BLEND);

		GLES20.glUseProgram(program);

		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// The OES target matches the samplerExternalOES in the fragment shader; unit 0 is used,
		// which is the value an unset sampler uniform holds.
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
		
		float[] mvp = getMatrixStack().getMvpMatrix();

		GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvp, 0);

		GLES20.glUniform1f(alphaHandle, getAlpha());

		GLES20.glUniform1f(maskHandle, getMask());
		
		bindPositionAttrib();
		bindTexCoordAttrib();

		// The count is vertices.length / 3, one vertex per position triple.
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
		// Nothing is queued when no texture is held or no root view is set; the delete runs later
		// on the GL thread, so textureId stays set until then.
		if (textureId > -1 && rootView != null) {
			rootView.runOnGLThread(new ExternalTextureReleaseTask(this));
		}
	}

	private void init() {
		// Buffers are filled before the program is linked, and all three steps need a current GL
		// context.
		uploadVertices();
		uploadTexCoords();
		createProgram();
	}

	protected void createProgram() {
		// The vertex shader transforms positions by uMVPMatrix and passes texcoords through
		// unchanged.
		int vertexShader = ShaderUtil
				.loadShader(GLES20.GL_VERTEX_SHADER,
						"uniform mat4 uMVPMatrix;attribute vec3 aPosition;"
								+ "attribute vec2 inputTextureCoordinate;"
								+ "varying vec2 textureCoordinate;"
								+ "void main()"
								+ "{"
								+ "gl_Position = uMVPMatrix * vec4(aPosition, 1);"
								+ "textureCoordinate = inputTextureCoordinate;"
								+ "}");
		// The #extension directive must come before any other shader code, and the \n ends it
		// because a directive runs to the end of its line; the fragment color is the external
		// texel as is.
		int fragmentShader = ShaderUtil
				.loadShader(GLES20.GL_FRAGMENT_SHADER,
						"#extension GL_OES_EGL_image_external : require\n"
								+ "precision mediump float;"
								+ "varying vec2 textureCoordinate;\n"
								+ "uniform samplerExternalOES s_texture;\n"
								+ "varying float vAlpha;varying float vMask;"
								+ "void main() {"
								+ "  gl_FragColor = texture2D( s_texture, textureCoordinate );\n"
								+ "}");

		program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, vertexShader);
		GLES20.glAttachShader(program, fragmentShader);
		GLES20.glLinkProgram(program);

		mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");

		// Neither shader here declares uAlpha or uMask, so these lookups return -1, and GL ignores
		// glUniform1f calls at location -1.
		alphaHandle = GLES20.glGetUniformLocation(program, "uAlpha");

		maskHandle = GLES20.glGetUniformLocation(program, "uMask");

		// Attribute locations come from the link; the bind helpers and the disable calls in draw()
		// use them.
		texCoordHandle = GLES20.glGetAttribLocation(program,
				"inputTextureCoordinate");
		positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
	}

	private void bindPositionAttrib() {
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
		// Stride 0 means tightly packed xyz floats, and offset 0 points into the bound buffer, not
		// into a client array.
		GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false,
				0, 0);
		GLES20.glEnableVertexAttribArray(positionHandle);
	}

	private void bindTexCoordAttrib() {
		// Same layout as the positions, with two floats per vertex read from the texcoord buffer.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, texBufferId);
		GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false,
				0, 0);
		GLES20.glEnableVertexAttribArray(texCoordHandle);
	}

	protected void uploadVertices() {
		if (vertices == null) {
			// A null array returns early and leaves the buffer's earlier contents in place.
			return;
		}
		// 4 bytes per float, so 108 floats need 432 bytes.
		vertexByteSize = vertices.length * 4;
		ByteBuffer vertexByteBuf = ByteBuffer.allocateDirect(vertexByteSize);
		// A direct buffer in native byte order is what GL reads from.
		vertexByteBuf.order(ByteOrder.nativeOrder());
		vertexBuffer = vertexByteBuf.asFloatBuffer();
		// put() leaves the position at the end, so it is rewound to 0 for glBufferData to read
		// from the first float.
		vertexBuffer.put(vertices);
		((Buffer) vertexBuffer).position(0);
		// put the stuff into the vertex array
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
		// glBufferData replaces the buffer's whole data store on every call.
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexByteSize,
				vertexBuffer, GLES20.GL_STATIC_DRAW);
	}

	private void uploadTexCoords() {
		// Same steps as uploadVertices for the uv array; a null array leaves the buffer untouched.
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

}
