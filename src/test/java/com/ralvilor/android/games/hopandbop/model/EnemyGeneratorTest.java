/*
 * Calls the level-1 enemy generator eight times and checks that the list never grows past the
 * player plus five enemies.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnemyGeneratorTest {

	@Test
	public void neverMoreThanFiveEnemies() {
		Game.parts();
		Screen.level = new Level(1);
		List<Car> cars = new ArrayList<Car>();
		cars.add(new PlayerCar(new Velocity()));
		for (int i = 0; i < 8; i++)
			Screen.level.enemyGen.generateNewEnemies(cars, new Velocity(), 0);
		// Six is the player and five enemies.
		assertEquals(6, cars.size());
	}
}
