/*
 * Holds interleaved 2D vertex data and optional indices in native-order direct buffers, and feeds
 * them to fixed-function OpenGL ES through Screen.GL. Callers fill it with setVertices and
 * setIndices, call bind once, draw any number of ranges, then unbind. The client states and
 * pointers set in bind stay in effect until unbind.
 */
package com.badlogic.androidgames.framework.gl;

import com.ralvilor.android.games.hopandbop.model.Screen;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class BindableVertices {
	final FloatBuffer vertices;
	final ShortBuffer indices;
	final boolean hasColor;
	final boolean hasTexCoords;
	final int vertexSize;

	public BindableVertices(int maxVertices, int maxIndices, boolean hasColor,
			boolean hasTexCoords) {
		this.hasColor = hasColor;
		this.hasTexCoords = hasTexCoords;
		// Bytes per vertex are 2 position floats plus 4 optional color floats plus 2 optional
		// texture floats, at 4 bytes each; with both extras that is (2+4+2)*4 = 32.
		this.vertexSize = (2 + (hasColor ? 4 : 0) + (hasTexCoords ? 2 : 0)) * 4;

		ByteBuffer buffer = ByteBuffer.allocateDirect(maxVertices * vertexSize);
		buffer.order(ByteOrder.nativeOrder());
		vertices = buffer.asFloatBuffer();

		if (maxIndices > 0) {
			// Two bytes per index; this buffer exists only when maxIndices is positive, and
			// setIndices needs it.
			buffer = ByteBuffer.allocateDirect(maxIndices * Short.SIZE / 8);
			buffer.order(ByteOrder.nativeOrder());
			indices = buffer.asShortBuffer();
		} else {
			indices = null;
		}
	}

	public void setVertices(float[] vertices, int offset, int length) {
		this.vertices.clear();
		this.vertices.put(vertices, offset, length);
		// length counts floats, not vertices; flip leaves the limit at that count and the position
		// at 0.
		this.vertices.flip();
	}

	public void setIndices(short[] indices, int offset, int length) {
		this.indices.clear();
		this.indices.put(indices, offset, length);
		this.indices.flip();
	}

	public void bind() {
		Screen.GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		vertices.position(0);
		Screen.GL.glVertexPointer(2, GL10.GL_FLOAT, vertexSize, vertices);

		if (hasColor) {
			Screen.GL.glEnableClientState(GL10.GL_COLOR_ARRAY);
			vertices.position(2);
			Screen.GL.glColorPointer(4, GL10.GL_FLOAT, vertexSize, vertices);
		}

		if (hasTexCoords) {
			Screen.GL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			// Offsets are in floats: texture coordinates follow color at float 6, or follow
			// position at float 2.
			vertices.position(hasColor ? 6 : 2);
			Screen.GL.glTexCoordPointer(2, GL10.GL_FLOAT, vertexSize, vertices);
		}
	}

	/**
	 * With indices, offset is a position in the index buffer and numVertices counts indices;
	 * without them, offset is the first vertex.
	 */
	public void draw(int primitiveType, int offset, int numVertices) {
		if (indices != null) {
			indices.position(offset);
			Screen.GL.glDrawElements(primitiveType, numVertices,
					GL10.GL_UNSIGNED_SHORT, indices);
		} else {
			Screen.GL.glDrawArrays(primitiveType, offset, numVertices);
		}
	}
	public void unbind() {
		if (hasTexCoords)
			Screen.GL.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		if (hasColor)
			Screen.GL.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}
}
