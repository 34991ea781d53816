/*
 * Wrecks the player's car in a running game and checks the lives left, where the car comes back
 * and how far the level steps back.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

	@Test
	public void aWreckTakesALifeAndTheCarComesBackBetweenTheEdges() throws Exception {
		Game game = new Game().play();
		Car car = game.screen.cars.get(0);
		car.position.setX(100); // off the road
		game.frames(1);
		// Frames run until exploding clears, with a cap of 200 so a stuck explosion cannot hang
		// the test.
		for (int i = 0; car.exploding && i < 200; i++) // 1.5 s
			game.frames(1);
		assertEquals(2, Player.lives);
		// The car comes back midway between the road edges 200 and 824, which is 1024 / 2 = 512.
		assertEquals((200 + 824) / 2, car.position.getX(), 0);
	}

	@Test
	public void aWreckBeforeABarrierStepsBackThreeScreens() throws Exception {
		Game game = new Game().play();
		Car car = game.screen.cars.get(0);
		Screen.level.ctr = 4; // level 1's first barrier is on screen 5
		// Puts the view one pixel into screen 4, taking each screen as 512 tall.
		Screen.bottomY = 4 * 512 + 1;
		car.position.setY(Screen.bottomY);
		car.explode();
		for (int i = 0; car.exploding && i < 200; i++)
			game.frames(1);
		// ctr goes from 4 to 1, three steps back. The car and bottomY both land at 1 × 512 = 512,
		// the start of that screen.
		assertEquals(1, Screen.level.ctr);
		assertEquals(512, car.position.getY(), 0);
		assertEquals(512, Screen.bottomY, 0);
	}
}
