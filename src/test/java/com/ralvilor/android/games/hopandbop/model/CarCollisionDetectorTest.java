/*
 * Checks one rear collision between two cars: the car behind is pushed back and aside and slowed,
 * while the car ahead is pushed forward and aside, and that push is applied by its next update.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CarCollisionDetectorTest {

	@Test
	public void aCarRunningIntoAnotherFromBehindPushesBoth() {
		Game.parts();
		Car behind = new Car(null, new Velocity(), 30, 512, 0);
		// 12 px to the left and 50 px further along y than the first car.
		Car ahead = new Car(null, new Velocity(), 30, 500, 50);
		CarCollisionDetector.carCollision(Arrays.asList(behind, ahead), behind, 1);
		assertEquals(5, behind.topHit, 0); // back
		assertEquals(10, behind.leftHit, 0); // and aside
		// Passes when the field is -20, 50 below the 30 given to the constructor.
		assertEquals(-50, behind.verticalVelocity.pixelsPerSecondsRelativeToBase - 30, 0);
		assertEquals(5, ahead.bottomHit, 0); // forward
		assertEquals(10, ahead.rightHit, 0);
		float y = ahead.position.getY();
		// Even with no time passed, the update moves the car by the 5 in bottomHit.
		ahead.update(0, 0);
		assertEquals(y + 5, ahead.position.getY(), 0);
	}
}
