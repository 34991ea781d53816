/*
 * Checks that Velocity never goes past its top speed and times a JumpingCar's jump and landing.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VelocityTest {

	@Test
	public void speedingUpStopsAtTheTopSpeed() {
		Velocity velocity = new Velocity();
		velocity.setTopVelPixelsPerSec(600);
		velocity.setPixelsPerSecondAccel(60);
		velocity.setPixelsPerSecond(590);
		// 590 px/s over 10 ms gives 590 × 10 / 1000 = 5.9 px.
		assertEquals(5.9f, velocity.getPixelsToChange(10), 0.001);
		// At 60 px/s² for 1000 ms the speed would pass 600, so this call must stop it at exactly
		// 600.
		velocity.getPixelsToChange(1000);
		assertEquals(600, velocity.pixelsPerSecond, 0);
		// The setter clamps as well: asking for 700 stores 600.
		velocity.setPixelsPerSecond(700);
		assertEquals(600, velocity.pixelsPerSecond, 0);
	}

	@Test
	public void aJumpLasts1500msThenTheLandingUntil1650ms() {
		Game.parts();
		JumpingCar car = new JumpingCar(null, new Velocity(), 30, 512, 0);
		car.jumpCar();
		// Cumulative times of 1500, 1600 and 1700 ms bracket the bounds in the test name. The car
		// is still up at 1500, landing at 1600 and done by 1700.
		car.update(1500, 0);
		assertTrue(car.isJumping());
		car.update(100, 0);
		assertFalse(car.isJumping());
		assertTrue(car.isLanding());
		car.update(100, 0);
		assertFalse(car.isLanding());
	}
}
