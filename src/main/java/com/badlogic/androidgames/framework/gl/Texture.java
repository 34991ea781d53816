/*
 * Makes one GL texture name, decodes an asset image into a bitmap and uploads it as level 0 of a
 * 2D texture with nearest-pixel filtering in both directions. The constructor does all of this at
 * once, so Screen.GL must hold a live context before any Texture is made. bind() later makes the
 * stored id current for drawing.
 */
package com.badlogic.androidgames.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.ralvilor.android.games.hopandbop.model.FileIO;
import com.ralvilor.android.games.hopandbop.model.Screen;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image from the assets, uploaded to the GL context in Screen.GL when it is made.
 */
public class Texture {
	final String fileName;
	int textureId;

	public Texture(String fileName) {
		this.fileName = fileName;
		load();
	}

	private void load() {
		// glGenTextures writes its result into an array, so a one-slot array receives the single
		// new id.
		int[] textureIds = new int[1];
		Screen.GL.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];

		InputStream in = null;
		try {
			in = FileIO.readAsset(fileName);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// The upload and the filter settings act on whatever texture is bound, so binding must
			// come first.
			Screen.GL.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			Screen.GL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
			Screen.GL.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			// Unbinding means later GL_TEXTURE_2D calls leave this texture alone until bind() is
			// called.
			Screen.GL.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			// The pixels now live in GL, so the bitmap's memory is given back at once.
			bitmap.recycle();
		} catch (IOException e) {
			// An unreadable asset stops construction, with the file name in the message.
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		} finally {
			if (in != null)
				try {
					in.close();
				} catch (IOException e) {
				}
		}
	}

	public void bind() {
		Screen.GL.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
