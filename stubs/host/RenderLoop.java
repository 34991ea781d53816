package host;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;

import com.ralvilor.android.games.hopandbop.MainActivity;

import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for GLSurfaceView's render thread, which Robolectric never runs: it takes the renderer
 * that Play set on the game's surface, creates the surface once, then draws frame after frame
 * about 16 ms apart and lets the main looper run what the game posts between frames.
 */
public class RenderLoop {

	public final GLSurfaceView.Renderer renderer;

	public RenderLoop(MainActivity activity) {
		renderer = ReflectionHelpers.getField(activity.hbSurfaceView, "mRenderer");
		renderer.onSurfaceCreated(StandInGL.create(), null);
	}

	public void frames(int count) throws InterruptedException {
		for (int i = 0; i < count; i++) {
			Thread.sleep(16);
			// Gets a null GL, and onSurfaceChanged is never called, unlike GLSurfaceView, which
			// passes its context and size.
			renderer.onDrawFrame(null);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
