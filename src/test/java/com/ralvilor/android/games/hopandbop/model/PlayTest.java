/*
 * Runs a started game frame by frame through Game.frames and checks that the road scrolls and
 * enemy cars appear. It also sends touch events to the game's surface view and checks that they
 * steer and jump the player's car, which is always cars.get(0).
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralvilor.android.games.hopandbop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	@Test
	public void playScrollsTheRoadAndBringsEnemyCars() throws Exception {
		Game game = new Game().play();
		assertFalse(Screen.paused);
		// a plain car, behind the player, each time one is made
		Screen.level.enemyGen.r = new Random() {
			@Override
			public double nextDouble() {
				return 0.6;
			}
		};
		game.frames(101);
		assertTrue(Screen.bottomY > 0);
		// cars also holds the player's car at index 0, so a size of 2 means exactly one enemy
		// appeared in the 101 frames.
		assertEquals(2, game.screen.cars.size());
	}

	@Test
	public void touchesOnTheSurfaceSteerAndJumpThePlayersCar() throws Exception {
		Game game = new Game().play();
		Car car = game.screen.cars.get(0);
		float x = car.position.getX();
		touch(game, MotionEvent.ACTION_DOWN, 100, 250);
		game.frames(10);
		// Ten frames with the finger at x 100 must move the car left of where it started. x is
		// then re-read so the next check measures only the move to the right.
		assertTrue(car.position.getX() < x);
		x = car.position.getX();
		touch(game, MotionEvent.ACTION_MOVE, 900, 250);
		game.frames(10);
		assertTrue(car.position.getX() > x);
		// A point high on the screen starts a jump. The check comes with no frame in between, so
		// the jump and its sound start while the touch itself is handled.
		touch(game, MotionEvent.ACTION_MOVE, 900, 20);
		assertTrue(car.isJumping());
		assertTrue(shadowOf(HUD.sounds).wasResourcePlayed(R.raw.jump));
	}

	private static void touch(Game game, int action, float x, float y) {
		// Down time and event time are both set to now, and the meta state is 0.
		long now = SystemClock.uptimeMillis();
		game.activity.hbSurfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}
}
