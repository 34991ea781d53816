/*
 * A GLSurfaceView subclass that adds nothing beyond the context constructor.
 */
package com.ralvilor.android.games.hopandbop;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class HBSurfaceView extends GLSurfaceView {

	public HBSurfaceView(Context context) {
		super(context);
	}
}
