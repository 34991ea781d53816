/*
 * Feeds synthetic MotionEvents straight to a TouchHandler and reads its static results: goingBack,
 * leftRightNone and PlayerCar.jumping. setUp fixes both screen scales at 1 so the raw coordinates
 * land on the bands the checks expect. It also clears jumping, because these statics outlive each
 * test.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.ralvilor.android.games.hopandbop.input.TouchHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchHandlerTest {

	TouchHandler handler = new TouchHandler();

	@Before
	public void setUp() {
		Game.parts();
		Screen.scaleX = 1;
		Screen.scaleY = 1;
		PlayerCar.jumping = false;
	}

	@Test
	public void eachBandGivesItsControl() {
		// Traced bands at scale 1: (500, 500) sets goingBack. y 250 steers, left at x 100 and
		// right at x 300, and a move there clears goingBack. y 100 jumps and drops steering.
		touch(MotionEvent.ACTION_DOWN, 500, 500);
		assertTrue(TouchHandler.goingBack);
		touch(MotionEvent.ACTION_MOVE, 100, 250);
		assertFalse(TouchHandler.goingBack);
		assertEquals(Direction.LEFT, TouchHandler.leftRightNone);
		touch(MotionEvent.ACTION_MOVE, 300, 250);
		assertEquals(Direction.RIGHT, TouchHandler.leftRightNone);
		touch(MotionEvent.ACTION_MOVE, 300, 100);
		assertEquals(Direction.NONE, TouchHandler.leftRightNone);
		assertTrue(PlayerCar.jumping);
		// Lifting the only finger clears steering even though it rises on a left-steering point.
		touch(MotionEvent.ACTION_UP, 100, 250);
		assertEquals(Direction.NONE, TouchHandler.leftRightNone);
	}

	@Test
	public void twoPointersCountTogetherUntilOneIsLifted() {
		// The pointer index bits name pointer 1 as the one going down. Both pointers then count
		// together: pointer 0 steers left while pointer 1 holds goingBack.
		touch2(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
		assertEquals(Direction.LEFT, TouchHandler.leftRightNone);
		assertTrue(TouchHandler.goingBack);
		// With no index bits, this lifts pointer 0. Steering clears but pointer 1 keeps goingBack
		// set.
		touch2(MotionEvent.ACTION_POINTER_UP);
		assertEquals(Direction.NONE, TouchHandler.leftRightNone);
		assertTrue(TouchHandler.goingBack);
		// Lifting pointer 1 leaves pointer 0 alone at (100, 250). So steering returns to LEFT and
		// goingBack clears, which shows the handler recomputes from the pointers still down.
		touch2(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
		assertEquals(Direction.LEFT, TouchHandler.leftRightNone);
		assertFalse(TouchHandler.goingBack);
	}

	private void touch(int action, float x, float y) {
		// The view argument is null, so these tests hold only while onTouch never reads its view.
		handler.onTouch(null, MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Pointer 0 steers left, pointer 1 backs off. */
	private void touch2(int action) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = i == 0 ? 100 : 500;
			coords[i].y = i == 0 ? 250 : 500;
		}
		// Two pointers, meta and button state 0, x and y precision 1, then device id, edge flags,
		// source and flags all 0.
		handler.onTouch(null, MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}
}
