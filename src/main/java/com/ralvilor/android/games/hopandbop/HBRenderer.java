/*
 * Runs the game loop on the GL thread. Each frame advances the Screen by the milliseconds since
 * the last frame, sets an orthographic projection that follows Screen.bottomY, and then draws.
 */
package com.ralvilor.android.games.hopandbop;

import android.opengl.GLSurfaceView;

import com.ralvilor.android.games.hopandbop.model.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class HBRenderer implements GLSurfaceView.Renderer {
	
	private TimeKeeper timeKeeper = new TimeKeeper();
	private Screen screen;


	@Override
	public void onDrawFrame(GL10 gl) {
		
		screen.update(timeKeeper.track());
		// The projection is set after update so that it uses this frame's bottomY.
		setScreenLocation(0, Screen.screenX, Screen.bottomY, Screen.screenY + Screen.bottomY);

		screen.draw();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// This is assigned first because setScreenLocation reads Screen.GL.
		Screen.GL = gl;
		setScreenLocation(0, Screen.screenX, 0, Screen.screenX);
		
		screen = new Screen();
	}

	public void setScreenLocation(float leftX, float rightX, float bottomY, float topY)
	{
		Screen.GL.glMatrixMode(GL10.GL_PROJECTION);
		Screen.GL.glLoadIdentity();		
		Screen.GL.glOrthof(leftX, rightX, bottomY, topY, 1, -1);
	}

}
