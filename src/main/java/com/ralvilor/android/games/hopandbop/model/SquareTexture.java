/*
 * Draws one textured quad of a given size with OpenGL ES 1.0 through the static Screen.GL, which
 * must be set before any draw. The constructors load the texture and build four vertices and two
 * triangles; each draw resets the modelview matrix, translates, binds the texture, enables
 * blending and draws six indices.
 */
package com.ralvilor.android.games.hopandbop.model;

import com.badlogic.androidgames.framework.gl.Texture;
import com.badlogic.androidgames.framework.gl.Vertices;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

public class SquareTexture {
	
	Texture tileTexture;
	XY size;
	Vertices tile;
	float translateX;
	float translateY;
	
	/**
	 * The map is per instance, so a lookup only finds what the same object stored and each
	 * SquareTexture loads its own Texture.
	 */
	private Map<String, Texture> textureMap = new HashMap<String, Texture>();
	
	public SquareTexture(XY size, String textureFile) {
		if (textureMap.containsKey(textureFile)) 
			tileTexture = textureMap.get(textureFile);
		else {
			tileTexture = new Texture(textureFile);
			textureMap.put(textureFile, tileTexture);
		}
		this.size = size;
		
		this.tile = new Vertices(4, 12, false, true);
		// Each vertex is x, y, u, v, 16 floats in all; vertices at the top of the quad get v = 0
		// and those at the bottom get v = 1.
		this.tile.setVertices(new float[] {
				0, size.getY(), 0, 0,
				size.getX(), size.getY(), 1, 0,
				0, 0, 0, 1,
				size.getX(), 0, 1, 1,
	} ,0, 16);
		// Triangles 0-1-2 and 2-1-3 together cover the quad.
		this.tile.setIndices(new short[] {
				0, 1, 2,
				2, 1, 3
		}, 0, 6);
	}
	
	/**
	 * Same quad, plus an offset that only the no-argument draw uses.
	 */
	public SquareTexture(XY size, String textureFile, float translateX, float translateY) {
		if (textureMap.containsKey(textureFile)) 
			tileTexture = textureMap.get(textureFile);
		else {
			tileTexture = new Texture(textureFile);
			textureMap.put(textureFile, tileTexture);
		}
		this.size = size;
		this.translateX = translateX;
		this.translateY = translateY;
		this.tile = new Vertices(4, 12, false, true);
		this.tile.setVertices(new float[] {
				0, size.getY(), 0, 0,
				size.getX(), size.getY(), 1, 0,
				0, 0, 0, 1,
				size.getX(), 0, 1, 1,
	} ,0, 16);
		this.tile.setIndices(new short[] {
				0, 1, 2,
				2, 1, 3
		}, 0, 6);
	}
	
	public void draw() {
		Screen.GL.glEnable(GL10.GL_TEXTURE_2D);
		Screen.GL.glMatrixMode(GL10.GL_MODELVIEW);
		Screen.GL.glLoadIdentity();
		// The translation is skipped when both offsets are 0, since the identity matrix is already
		// loaded.
		if (!(translateX == 0 && translateY == 0))
			Screen.GL.glTranslatef(translateX, translateY, 0);
		tileTexture.bind();
		Screen.GL.glEnable(GL10.GL_BLEND);
		// A source factor of GL_ONE treats texture colours as already multiplied by alpha.
		Screen.GL.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		tile.draw(GL10.GL_TRIANGLES, 0, 6);
	}
	
	public void draw(float translateX, float translateY) {
		Screen.GL.glEnable(GL10.GL_TEXTURE_2D);
		Screen.GL.glMatrixMode(GL10.GL_MODELVIEW);
		Screen.GL.glLoadIdentity();
		Screen.GL.glTranslatef(translateX, translateY, 0);
		tileTexture.bind();
		Screen.GL.glEnable(GL10.GL_BLEND);
		Screen.GL.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		tile.draw(GL10.GL_TRIANGLES, 0, 6);
	}
	
	public void draw(XY translation) {
		Screen.GL.glEnable(GL10.GL_TEXTURE_2D);
		Screen.GL.glMatrixMode(GL10.GL_MODELVIEW);
		Screen.GL.glLoadIdentity();
		Screen.GL.glTranslatef(translation.getX(), translation.getY(), 0);
		tileTexture.bind();
		Screen.GL.glEnable(GL10.GL_BLEND);
		Screen.GL.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		tile.draw(GL10.GL_TRIANGLES, 0, 6);
	}

	public void draw(XY translation, float sizeMultiplier) {
		Screen.GL.glEnable(GL10.GL_TEXTURE_2D);
		Screen.GL.glMatrixMode(GL10.GL_MODELVIEW);
		Screen.GL.glLoadIdentity();
		Screen.GL.glTranslatef(translation.getX(), translation.getY(), 0);
		tileTexture.bind();
		Screen.GL.glEnable(GL10.GL_BLEND);
		Screen.GL.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// The scale comes after the translation, so the quad grows from the translated corner: a
		// 100-wide quad with multiplier 2 spans 200 pixels from translation.getX().
		Screen.GL.glScalef(sizeMultiplier, sizeMultiplier, 1);
		tile.draw(GL10.GL_TRIANGLES, 0, 6);
	}
}
