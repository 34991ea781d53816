/*
 * Stores interleaved 2D vertex data and optional indices in native-order direct buffers, and draws
 * them with fixed-function OpenGL ES through Screen.GL. Callers load data with setVertices and
 * setIndices. Each draw call enables the arrays it needs, sets the pointers, issues the draw and
 * then turns the color and texture arrays off again.
 */
package com.badlogic.androidgames.framework.gl;

import com.ralvilor.android.games.hopandbop.model.Screen;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Vertices {
	final FloatBuffer vertices;
	final ShortBuffer indices;
	final boolean hasColor;
	final boolean hasTexCoords;
	final int vertexSize;

	public Vertices(int maxVertices, int maxIndices, boolean hasColor,
			boolean hasTexCoords) {
		this.hasColor = hasColor;
		this.hasTexCoords = hasTexCoords;
		// Stride in bytes is 2 position floats plus optional 4 color and 2 texture floats, at 4
		// bytes each; position and texture alone give (2+2)*4 = 16.
		this.vertexSize = (2 + (hasColor ? 4 : 0) + (hasTexCoords ? 2 : 0)) * 4;

		ByteBuffer buffer = ByteBuffer.allocateDirect(maxVertices * vertexSize);
		buffer.order(ByteOrder.nativeOrder());
		vertices = buffer.asFloatBuffer();

		if (maxIndices > 0) {
			// Two bytes per index; with maxIndices of 0 or less there is no index buffer and
			// setIndices cannot be used.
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
		this.vertices.flip();
	}

	public void setIndices(short[] indices, int offset, int length) {
		this.indices.clear();
		this.indices.put(indices, offset, length);
		this.indices.flip();
	}

	public void draw(int primitiveType, int offset, int numVertices) {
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
			// Pointer offsets are in floats: color starts at 2, and texture coordinates start at 6
			// after color or at 2 without it.
			vertices.position(hasColor ? 6 : 2);
			Screen.GL.glTexCoordPointer(2, GL10.GL_FLOAT, vertexSize, vertices);
		}

		// When indexed, offset is a position in the index buffer and numVertices counts indices;
		// otherwise offset is the first vertex.
		if (indices != null) {
			indices.position(offset);
			Screen.GL.glDrawElements(primitiveType, numVertices,
					GL10.GL_UNSIGNED_SHORT, indices);
		} else {
			Screen.GL.glDrawArrays(primitiveType, offset, numVertices);
		}

		if (hasTexCoords)
			Screen.GL.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		if (hasColor)
			Screen.GL.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}
}
