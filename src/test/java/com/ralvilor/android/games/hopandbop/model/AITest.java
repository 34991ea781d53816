/*
 * Checks that determineHorizontalDirection steers at random: with an enemy to the player's right,
 * 50 tries must set goLeft at least once but not every time.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AITest {

	@Test
	public void aCarBesideThePlayerOftenButNotAlwaysSteersTowardIt() {
		Game.parts();
		Level level = new Level(1);
		PlayerCar player = new PlayerCar(new Velocity()); // at x 512
		Car car = new Car(null, new Velocity(), 30, 650, 0); // on its right, not steering
		int left = 0;
		for (int i = 0; i < 50; i++) {
			// The method only sets goLeft, so it is cleared before each try for the count to
			// measure that try alone.
			car.goLeft = false; // as figureOutCarDirection clears it
			AI.determineHorizontalDirection(player, level, car, false, false, 200, 824);
			if (car.goLeft)
				left++;
		}
		// Both bounds matter: never steering or always steering fails.
		assertTrue(left > 0 && left < 50);
	}
}
